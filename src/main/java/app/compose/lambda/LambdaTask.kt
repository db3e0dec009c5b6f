/*
 * Bundles many small no-argument callbacks into one Function0 class: the integer kind picks the
 * branch that invoke runs, and receiver and argument hold the two values that branch casts and
 * uses. Most branches forward to a captured object, such as a channel, callback, navigator, focus
 * holder or view model, and return Unit. Others build and return a value: a launcher, a disk
 * cache, bounds, grid content, annotated text or a packed offset. Kind 16 runs a child placement
 * pass with bookkeeping before and after it, and kind 18 pushes scroll changes into accessibility
 * state.
 */
package app.compose.lambda

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import app.accountpicker.functions.FocusRequestHandle
import app.accountpicker.functions.FocusStateHolder
import app.accountpicker.functions.TextFieldController
import app.actions.CloseAction
import app.address.PredictionViewModel
import app.address.SelectPredictionLambda
import app.bankaccount.BankAccountLauncher
import app.bankaccount.SheetResultCallback
import app.cache.DiskCache
import app.callbacks.ReloadAction
import app.channels.ValueChannel
import app.collections.VectorListView
import app.compose.MutableState
import app.compose.ObservedState
import app.compose.lambdas.PickerEvent
import app.compose.lambdas.ViewModelRef
import app.consent.data.ConsentRepository
import app.consent.state.ConsentArgs
import app.consent.state.ConsentEvent
import app.consent.state.ConsentViewState
import app.consent.ui.ConsentDoneCallback
import app.consent.ui.ConsentEventHandler
import app.geometry.Bounds
import app.geometry.PackedOffset
import app.geometry.offsets.OffsetFactory
import app.geometry.util.RectFactory
import app.images.ImageDiskCache
import app.input.text.EditorValue
import app.input.text.ImeActionValue
import app.input.text.KeyboardSettings
import app.launch.LauncherConfig
import app.layout.ChildOwnerActions
import app.layout.LayoutTreeNode
import app.layout.NodeCoordinator
import app.layout.PlacementDelegate
import app.layout.PlacementOwner
import app.layout.UsageByParent
import app.lazylayout.KeyIndexMap
import app.lazylist.GridContent
import app.lazylist.GridState
import app.lazylist.ItemContent
import app.linking.LinkedState
import app.loading.LoadState
import app.loading.LoadingState
import app.navigation.NavBackStack
import app.navigation.NavLifecycleObserver
import app.navigation.NavigatorState
import app.navigation.RouteNavigator
import app.navigation.compose.ActionState
import app.places.Prediction
import app.platform.AccessibilityDelegate
import app.platform.AttachStateListener
import app.platform.ComposeRootView
import app.platform.ComposeViewBase
import app.platform.KeyboardControllerImpl
import app.platform.ScrollObservationScope
import app.results.SheetResultContract
import app.results.SheetResultForwarder
import app.selection.SelectionManager
import app.semantics.NodeWithBounds
import app.sheet.SheetAction
import app.size.IntSizeValue
import app.text.layout.AnnotatedText
import app.text.layout.AnnotatedTextBuilder
import app.text.layout.PackedRange
import app.ui.events.EventDispatcher
import app.ui.lambdas.AnnotationScope
import app.ui.lambdas.EditorState
import app.ui.lambdas.HandleType
import app.ui.lambdas.TextAnnotationState
import app.ui.lambdas2.AnchorDragScope
import app.ui.lambdas2.SliderState
import app.ui.nodes.ModifierNode
import app.units.SizeConversions
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * The kind must match the types stored in receiver and argument. Each branch casts them with as
 * only when invoke runs, so a mismatch shows up as a ClassCastException at call time, not at
 * construction.
 */
class LambdaTask(val kind: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {
    constructor(state: NavigatorState, entry: NavBackStack, flag: Boolean) : this(8, state, entry)

    /**
     * Builds a kind 25 task. The function must be an AdaptedFunctionReference, or the cast throws
     * here at construction rather than later at invocation.
     */
    constructor(state: MutableState, function: Function0<*>) : this(25, state, function as AdaptedFunctionReference)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls through to the slider branch at the end.
        when (kind) {
            0 -> {
                (receiver as ValueChannel).offer(argument)
                return Unit
            }
            1 -> {
                (receiver as ViewModelRef).invoke(argument as SheetAction, true)
                return Unit
            }
            2 -> {
                (receiver as ConsentDoneCallback).invoke()
                FocusStateHolder.clearFocus(argument as FocusStateHolder)
                return Unit
            }
            3 -> {
                FocusStateHolder.clearFocus(receiver as FocusStateHolder)
                (argument as InstitutionPickerViewModel).d(PickerEvent.FOCUS_CLEARED)
                return Unit
            }
            4 -> {
                (receiver as (Any?) -> Any?).invoke(argument as SheetAction)
                return Unit
            }
            5 -> {
                // A null load state is not a LoadingState, so null also triggers the reload. Only
                // a load that is in progress suppresses it.
                if ((receiver as LoadState?) !is LoadingState) {
                    (argument as ReloadAction).invoke()
                }
                return Unit
            }
            6 -> {
                val callback = SheetResultCallback(argument as TextFieldController)
                val activity: ComponentActivity = receiver as CollectBankAccountActivity
                // registerForActivityResult must be called before the activity reaches STARTED, so
                // this task has to run early in the activity's life. The registration is then
                // wrapped into the sheet launcher of the returned launcher's config.
                val registration = activity.registerForActivityResult(
                    SheetResultContract(2),
                    SheetResultForwarder(callback, 2)
                )
                val sheetLauncher = ActivitySheetLauncher(registration)
                val config = LauncherConfig()
                config.sheetLauncher = sheetLauncher
                return BankAccountLauncher(config)
            }
            7 -> {
                return try {
                    // This cast only checks the receiver's type. The cache lives in a subfolder of
                    // the context's cache directory, and an IOException while opening it is logged
                    // and turned into a null result instead of propagating.
                    receiver as ImageDiskCache
                    val context = argument as Context
                    val path = context.cacheDir.path
                    DiskCache.open(File(path + File.separator + "stripe_image_cache"))
                } catch (e: IOException) {
                    Log.e("stripe_image_disk_cache", "error opening cache", e)
                    null
                }
            }
            8 -> {
                val entry = argument as NavBackStack
                (receiver as NavigatorState).complete(entry)
                return Unit
            }
            9 -> {
                (receiver as EventDispatcher).detach(argument as ModifierNode)
                return Unit
            }
            10 -> {
                val navigator: RouteNavigator = receiver as ActionState
                navigator.state().pop(argument as NavBackStack, false)
                return Unit
            }
            11 -> {
                val viewModel = receiver as PredictionViewModel
                val prediction = argument as Prediction
                // Launching in viewModelScope ties the selection coroutine to the view model, so
                // the coroutine is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = SelectPredictionLambda(viewModel, prediction, null))
                return Unit
            }
            12 -> {
                // Kinds 12 and 13 both clear focus first and then run their captured action: a
                // keyboard handle in kind 12, a close action in kind 13.
                FocusStateHolder.clearFocus(receiver as FocusStateHolder)
                (argument as KeyboardHandle).invoke()
                return Unit
            }
            13 -> {
                FocusStateHolder.clearFocus(receiver as FocusStateHolder)
                (argument as CloseAction).invoke()
                return Unit
            }
            14 -> {
                // The item content is read from the observed state each time invoke runs. The key
                // index map is built from that content together with the scroll position's nearest
                // range, which must be an IntRange.
                val content = (receiver as ObservedState).value as ItemContent
                val gridState = argument as GridState
                val range = gridState.scrollPosition.nearestRange.value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                return GridContent(gridState, content, keyIndexMap)
            }
            15 -> {
                // Explicit bounds win. Bounds are derived from the coordinator only when the
                // receiver is null.
                val bounds = receiver as Bounds?
                if (bounds == null) {
                    val coordinator = argument as NodeCoordinator
                    // An attached tail yields a rect at packed offset 0 with the coordinator's
                    // measured size. A detached tail yields null.
                    return if (coordinator.tail().isAttached) {
                        RectFactory.fromOffsetAndSize(0L, SizeConversions.toSize(coordinator.measuredSize))
                    } else {
                        null
                    }
                }
                return bounds
            }
            16 -> {
                val delegate = receiver as PlacementDelegate
                val layoutState = delegate.layoutState
                // Restarts this pass's order counter at 0 before any child is placed.
                layoutState.nextPlaceOrder = 0
                // Remember each child's previous order and mark it as not yet placed.
                val children = layoutState.node.childrenVector()
                val content = children.content
                val childCount = children.size
                for (index in 0 until childCount) {
                    val child = (content[index] as LayoutTreeNode).delegates.placement!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE marks a child as not placed in this pass. The check after
                    // placeChildren relies on this marker to find children that were dropped.
                    child.placeOrder = Int.MAX_VALUE
                    // InLayoutBlock usage is reset to NotUsed before placing, so that usage
                    // survives only if this pass sets it again.
                    if (child.usage == UsageByParent.InLayoutBlock) {
                        child.usage = UsageByParent.NotUsed
                    }
                }
                // BEFORE_LAYOUT and AFTER_LAYOUT bracket the whole pass. Child owners are notified
                // before the alignment flags are set and the children are placed, and again only
                // after unplaced children have been reported.
                delegate.forEachChildOwner(ChildOwnerActions.BEFORE_LAYOUT)
                val lookahead = delegate.coordinator().lookahead
                val currentState = delegate.layoutState
                // With a lookahead present, each child's lookahead pass copies the parent's
                // placingForAlignment flag while children are placed. Afterwards the flag is
                // forced back to false, so it does not outlast this pass.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val list = currentState.node.children() as VectorListView
                    val listSize = list.vector.size
                    for (index in 0 until listSize) {
                        val childLookahead = (list.get(index) as LayoutTreeNode).chain.inner.lookaheadPass()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (argument as PlacementOwner).result().placeChildren()
                if (delegate.coordinator().lookahead != null) {
                    val list = currentState.node.children() as VectorListView
                    val listSize = list.vector.size
                    for (index in 0 until listSize) {
                        val childLookahead = (list.get(index) as LayoutTreeNode).chain.inner.lookaheadPass()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                // Children that were not placed again in this pass are reported.
                val updatedChildren = currentState.node.childrenVector()
                val updatedContent = updatedChildren.content
                val updatedCount = updatedChildren.size
                for (index in 0 until updatedCount) {
                    val child = (updatedContent[index] as LayoutTreeNode).delegates.placement!!
                    val previous = child.previousPlaceOrder
                    val current = child.placeOrder
                    // A child is reported only when it was placed before and is not now. For
                    // example, previous 2 and current MAX_VALUE triggers onPlacementCleared. A
                    // child that was already MAX_VALUE last pass and stays MAX_VALUE is not
                    // reported again.
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.onPlacementCleared(true)
                    }
                }
                delegate.forEachChildOwner(ChildOwnerActions.AFTER_LAYOUT)
                return Unit
            }
            17 -> {
                // Key handling is delegated to the root view, and its result is returned as is.
                return ComposeRootView.handleKeyEvent(receiver as ComposeRootView, argument as KeyEvent)
            }
            18 -> {
                val scope = receiver as ScrollObservationScope
                val horizontalRange = scope.horizontalRange
                val verticalRange = scope.verticalRange
                val oldX = scope.oldXValue
                val oldY = scope.oldYValue
                // Each delta is the range's current value minus the value stored on the last call.
                // For example, old X 10 and current 25 give deltaX 15. With no range or no stored
                // value the delta is 0, so the first call never notifies, but it still stores the
                // values below.
                val deltaX = if (horizontalRange != null && oldX != null) {
                    (horizontalRange.value() as Number).toFloat() - oldX
                } else {
                    0.0f
                }
                val deltaY = if (verticalRange != null && oldY != null) {
                    (verticalRange.value() as Number).toFloat() - oldY
                } else {
                    0.0f
                }
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = scope.semanticsNodeId
                    val accessibility = argument as AccessibilityDelegate
                    val virtualViewId = accessibility.toVirtualViewId(nodeId)
                    // Screen bounds are refreshed for both the accessibility-focused node and the
                    // selected node. An IllegalStateException from either one leaves only that
                    // node's bounds stale and does not stop the remaining steps.
                    val focusedNode = accessibility.currentNodes().get(accessibility.focusedNodeId) as NodeWithBounds?
                    if (focusedNode != null) {
                        try {
                            val focusedInfo = accessibility.focusedNodeInfo
                            if (focusedInfo != null) {
                                val rect: Rect = accessibility.boundsInScreen(focusedNode)
                                focusedInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // Ignored: the bounds are simply not updated.
                        }
                    }
                    val selectedNode = accessibility.currentNodes().get(accessibility.selectedNodeId) as NodeWithBounds?
                    if (selectedNode != null) {
                        try {
                            val selectedInfo = accessibility.selectedNodeInfo
                            if (selectedInfo != null) {
                                val rect: Rect = accessibility.boundsInScreen(selectedNode)
                                selectedInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // Ignored: the bounds are simply not updated.
                        }
                    }
                    // The view is invalidated whenever any delta is non-zero, even when no
                    // matching scrolled node is found below.
                    accessibility.view.invalidate()
                    val scrolledNode = accessibility.currentNodes().get(virtualViewId) as NodeWithBounds?
                    val layoutNode = scrolledNode?.node?.layoutNode
                    // Ranges are recorded under the virtual view id only when the scrolled node
                    // still has a layout node, and only then is that node's subtree reported as
                    // changed.
                    if (layoutNode != null) {
                        if (horizontalRange != null) {
                            accessibility.horizontalScrollRanges.put(virtualViewId, horizontalRange)
                        }
                        if (verticalRange != null) {
                            accessibility.verticalScrollRanges.put(virtualViewId, verticalRange)
                        }
                        accessibility.notifySubtreeChanged(layoutNode)
                    }
                }
                // Old values are stored on every call, whether or not anything moved, so the next
                // delta is measured from this call's values.
                if (horizontalRange != null) {
                    scope.oldXValue = horizontalRange.value() as Float
                }
                if (verticalRange != null) {
                    scope.oldYValue = verticalRange.value() as Float
                }
                return Unit
            }
            19 -> {
                (receiver as ComposeViewBase).removeOnAttachStateChangeListener(argument as AttachStateListener)
                return Unit
            }
            20 -> {
                val observer = argument as NavLifecycleObserver
                (receiver as v_2).b(observer)
                return Unit
            }
            21 -> {
                val newValue = receiver as EditorValue
                val state = argument as MutableState
                // Only replace the stored value when its selection or composition changed.
                val currentSelection = (state.value as EditorValue).selection
                // The value is written when the selection differs, or when the selection matches
                // but the composition differs. When both match, the stored value is kept, even if
                // the new value's text is different.
                if (PackedRange.same(newValue.selection, currentSelection)) {
                    val currentComposition = (state.value as EditorValue).composition
                    if (newValue.composition != currentComposition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                return Unit
            }
            22 -> {
                val state = receiver as TextAnnotationState?
                var text: AnnotatedText?
                if (state != null) {
                    val transformations = state.transformations
                    // With no transformations, the cached text is returned as it is and stored
                    // again.
                    if (transformations.isEmpty()) {
                        text = state.cachedText
                    } else {
                        // Rebuild the text and let every registered transformation annotate it.
                        val builder = AnnotatedTextBuilder()
                        builder.append(state.text)
                        val scope = AnnotationScope(builder)
                        val size = transformations.size
                        // Transformations run in list order on one shared builder through one
                        // scope.
                        for (index in 0 until size) {
                            (transformations[index] as (Any?) -> Any?).invoke(scope)
                        }
                        text = builder.build()
                    }
                    // The result is cached even when it is null. A null result, or a null state,
                    // falls back to the argument text, which may itself be null.
                    state.cachedText = text
                    if (text != null) {
                        return text
                    }
                }
                text = argument as AnnotatedText?
                return text
            }
            23 -> {
                val state = receiver as EditorState
                val imeAction = (argument as KeyboardSettings).imeAction
                // Forwards the configured IME action wrapped in an ImeActionValue and reports
                // true.
                state.onImeAction.invoke(ImeActionValue(imeAction))
                return true
            }
            24 -> {
                val state = receiver as EditorState
                // Without focus, the task requests focus. Only an editor that already has focus
                // asks the keyboard controller to show the keyboard, and a null controller does
                // nothing. Both paths return true.
                if (!state.hasFocus()) {
                    (argument as FocusRequestHandle).requestFocus()
                } else {
                    val keyboardController: SoftwareKeyboardController? = state.keyboardController
                    if (keyboardController != null) {
                        (keyboardController as KeyboardControllerImpl).showKeyboard()
                    }
                }
                return true
            }
            25 -> {
                (receiver as MutableState).value = false
                (argument as Function0<*>).invoke()
                return Unit
            }
            26 -> {
                val args = argument as ConsentArgs
                val enabled = args.enabled
                val linkState = args.linkState
                // The as? cast turns any link state other than a LinkedState into null instead of
                // throwing.
                val linked = linkState as? LinkedState
                val name = args.name
                val address = args.address
                val repository = receiver as ConsentRepository
                val required = args.required
                val description = args.description
                val detail = args.detail
                // Values are passed in the constructor's parameter order, which differs from the
                // order in which they are read above.
                return ConsentViewState(repository, enabled, required, description, detail, name, linked, address)
            }
            27 -> {
                (receiver as ConsentEventHandler).invoke(argument as ConsentEvent)
                return Unit
            }
            28 -> {
                val containerSize = ((argument as MutableState).value as IntSizeValue).packed
                val manager = receiver as SelectionManager
                val dragPosition = manager.currentDragPosition()
                // Each failed precondition falls through to the no-position value at the end: no
                // drag position, missing or empty text, no dragging handle, no layout holder, or
                // the distance check below.
                val position: Long = run {
                    if (dragPosition != null) {
                        var annotated: AnnotatedText? = null
                        val editorState = manager.editorState
                        if (editorState != null) {
                            annotated = editorState.textDelegate.text
                        }
                        if (annotated != null && annotated.text.length != 0) {
                            val handle = manager.draggingHandle.value as HandleType?
                            if (handle != null) {
                                // Cursor and SelectionStart take the high 32 bits of the packed
                                // selection, and SelectionEnd takes the low 32 bits. For example,
                                // a selection packing start 3 and end 7 yields 3 or 7.
                                val rawOffset = when (handle) {
                                    HandleType.Cursor, HandleType.SelectionStart ->
                                        manager.currentValue().selection shr 32
                                    HandleType.SelectionEnd ->
                                        manager.currentValue().selection and 0xffffffffL
                                }
                                val selectionOffset = rawOffset.toInt()
                                val layoutHolder = manager.editorState?.layoutHolder()
                                if (layoutHolder != null) {
                                    val currentText = manager.editorState?.textDelegate?.text
                                    if (currentText != null) {
                                        // The selection offset is mapped into transformed text and
                                        // clamped to 0 through the text length. For example,
                                        // offset 12 in a 10-character text becomes 10.
                                        val offset = manager.positionMapping.toTransformed(selectionOffset)
                                            .coerceIn(0, currentText.text.length)
                                        val x = PackedOffset.xOf(layoutHolder.toLocal(dragPosition.packed))
                                        val layout = layoutHolder.layout
                                        val line = layout.lineForOffset(offset)
                                        val lineLeft = layout.lineLeft(line)
                                        val lineRight = layout.lineRight(line)
                                        // x is clamped between the line's two horizontal edges.
                                        // Using minOf and maxOf makes the clamp work whichever of
                                        // lineLeft and lineRight is larger.
                                        val clampedX = x.coerceIn(minOf(lineLeft, lineRight), maxOf(lineLeft, lineRight))
                                        // A zero container size skips the distance test. Otherwise
                                        // the width is the high 32 bits of the packed size, and a
                                        // drag more than half that width beyond the clamped x
                                        // gives no position. For example, width 400, x 650 and
                                        // clampedX 300 give a gap of 350, which is over 200, so
                                        // there is no position.
                                        if (IntSizeValue.same(containerSize, 0L) ||
                                            !(abs(x - clampedX) > (containerSize shr 32).toInt() / 2)
                                        ) {
                                            val paragraphs = layout.paragraphs
                                            val lineTop = paragraphs.lineTop(line)
                                            // The y coordinate is the line's vertical midpoint.
                                            // For example, top 20 and bottom 40 give 30.
                                            return@run OffsetFactory.of(
                                                clampedX,
                                                (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Packed offset that marks "no position".
                    9205357640488583168L
                }
                return PackedOffset(position)
            }
            else -> {
                val slider = receiver as SliderState
                val dragScope = slider.dragScope
                // When the argument is a known anchor, the drag scope moves to that anchor's value
                // and any pending animation target is cleared. The current value is set to the
                // argument either way, even when it is not an anchor.
                val anchorValue = slider.anchors().get(argument) as Float?
                if (anchorValue != null) {
                    AnchorDragScope.dragTo(dragScope, anchorValue)
                    slider.animationTarget.value = null
                }
                slider.currentValueState.value = argument
                return Unit
            }
        }
    }
}
