/*
 * Implements one-argument callbacks for many unrelated UI jobs: placing layout children and
 * alignment lines, registering and releasing effects, focus search and key handling, text context
 * menus, sheet semantics, navigation options, list lookups and payment environment setup. Each
 * instance fixes owner and captured at construction, the branches cast them to the types they
 * need, and the call argument supplies the rest. Branches that register something return a result
 * or handle carrying what they registered, while the others return Unit, a Boolean or a newly
 * built object. A kind paired with the wrong stored values fails with ClassCastException at the
 * first cast.
 */
package app.lambdas

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.view.CountryTextInputLayout
import composable.ComposableFunction
import consent.ConsentEvent
import contextmenu.ContextMenuScope
import app.menu.ContextMenuState
import converters.AddressConfigMapper
import kotlinx.coroutines.CoroutineScope
import errors.ErrorSource
import app.accountpicker.functions.FocusStateHolder
import app.compose.lambda.DisposableEffectResult
import foundation.ScopeCallback
import foundation.SelectionHandler
import geometry.OffsetMath
import googlepay.ConfigHolder
import googlepay.EnvironmentBuilder
import googlepay.EnvironmentHolder
import gpayparams.AddressFormat
import gpayparams.BillingAddressParameters
import inputsession.ViewRef
import interaction.SyncRegistry
import keyinput.KeyEventHolder
import bridge.PluginHelpers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import lifecycleeffect.ComposeEffectBox
import lifecycleeffect.ComposeEffectListener
import logging.Logger
import logging.Loggers
import navigation.NavOptionsBuilder
import navigation.PopUpToBuilder
import navigator.NavigatorHolder
import navoptions.PopUpToTarget
import node.PlacementScope
import java.lang.ref.WeakReference
import paymentconfig.NavigationNode
import paymentconfig.ResultLoader
import platform.ClipboardHolder
import platform.ComposeScopeHolder
import platform.ConfigurationCallbacks
import platform.EffectHandle
import platform.FrameCallbackHolder
import platform.FrameHolder
import platform.KeyboardControllerImpl
import app.lambdas.LayoutScope
import platform.LifecycleBox
import platform.LifecycleHolder
import platform.MemoryCallbacks
import platform.RequestOptions
import platform.SetContentWrapper
import pointer.PointerEvent
import composestate.MutableValueState
import selection.ItemHolder
import selection.RequestCallback
import semantics.SemanticsAction
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsHelpers
import semantics.SemanticsScope
import session.SessionHolder
import app.ui.lambdas2.FlowMapper
import sheet.SheetValue
import app.consent.ui.ConsentEventHandler
import app.consent.ui.SheetStateActionLambda
import androidx.fragment.app.Fragment
import text.TextRange
import app.compose.lambdas.TextActionLambda
import textfield.ActionHolder
import app.ui.lambdas.BannerContent
import textfield.ClickActionLambda
import textfield.SelectionMode
import textfield.SelectionState
import textinput.TextFieldValue
import textinput.TextInputRequest
import geometry.OffsetValue
import viewfocus.FocusMatcher

// One lambda class shared by many call sites; `kind` selects the body.
class DispatchLambda(val kind: Int, val owner: Any?, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The input is read as nullable only in kinds 10 and 11, and kinds 1 to 7, 15, 21 and 26
     * ignore it entirely.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 28 reaches the else branch, which inflates a view.
        when (kind) {
            0 -> {
                val receiver = input as PlacementScope
                val host = owner as ComposeHolder
                // With no slots, nothing is placed and the rect lines below are skipped as well.
                if (host.state.slots.count() > 0) {
                    // The scope is marked as placing before any child is placed, and this branch
                    // never resets the flag.
                    receiver.isPlacing = true
                    val node = receiver.node
                    val nodeCoordinator = node.coordinates()
                    // Offset still holds the "unspecified" marker: resolve it from the root position
                    if (OffsetValue.areEqual(receiver.offset, 9223372034707292159L)) {
                        // The rounded root position and the current packed size are stored
                        // together, and only while the offset is still unspecified.
                        receiver.offset = OffsetMath.round(nodeCoordinator.positionInRoot(0L))
                        receiver.size = nodeCoordinator.packedSize()
                    }
                    // The node is told it was placed before any of its children are positioned.
                    node.layoutNode().delegate.onPlaced()
                    val packedSize = nodeCoordinator.packedSize()
                    val holder = captured as SliderStateHolder
                    // The packed size holds the width in the high 32 bits and the height in the
                    // low 32 bits, so (100 shl 32) or 40 gives width 100 and height 40.
                    val width = (packedSize shr 32).toInt()
                    val height = packedSize.toInt()
                    // Each slot must have a placement in the holder, otherwise the !! throws
                    // NullPointerException; nodes are placed in the order start, optional range
                    // start and end, then end.
                    for (slot in host.state.slots) {
                        val placement = holder.placements.lookup(slot)!! as SliderState
                        val entry = slot as NodeEntry
                        androidx.compose.ui.layout.b_2.a(receiver, entry.startNode, placement.startOffset, width, height)
                        // The range nodes are placed only while rangeVisible holds true.
                        if (placement.rangeVisible.value as Boolean) {
                            val rangeStartOffset = placement.rangeStartOffset
                            androidx.compose.ui.layout.b_2.a(receiver, placement.rangeStart, rangeStartOffset, width, height)
                            val rangeEndOffset = placement.rangeEndOffset
                            androidx.compose.ui.layout.b_2.a(receiver, placement.rangeEnd, rangeEndOffset, width, height)
                        }
                        val endOffset = placement.endOffset
                        androidx.compose.ui.layout.b_2.a(receiver, entry.endNode, endOffset, width, height)
                    }
                    if (host.state.rectStates.isNotEmpty()) {
                        val rectStates = host.state.rectStates
                        val content = rectStates.content
                        // Only the first count entries of content are read, and insetLines must
                        // have an entry at every one of those indexes.
                        val count = rectStates.size
                        var i = 0
                        while (i < count) {
                            val rectState = content[i] as MutableValueState<*>
                            // Rect state i is paired with line set i, and the rect's four edges
                            // become the four alignment line values.
                            val lines = host.state.insetLines.get(i) as ResultEntry
                            val placementRect = rectState.value as Rect
                            receiver.putLine(lines.left(), placementRect.left)
                            receiver.putLine(lines.top(), placementRect.top)
                            receiver.putLine(lines.right(), placementRect.right)
                            receiver.putLine(lines.bottom(), placementRect.bottom)
                            i++
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val registry = owner as SyncRegistry
                val entries = registry.entries
                // captured is used without a cast, so any object can be registered, and the same
                // reference is passed to the returned result.
                val entry = captured
                // The entry is added while the effect is active; the returned result removes it.
                entries.add(entry)
                // The result has kind 8 and is built from the same registry and entry that were
                // added above.
                return DisposableEffectResult(8, registry, entry)
            }
            2 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = captured as ConfigurationCallbacks
                // The callbacks are registered on the application context, but the returned result
                // receives the original context together with the same callbacks object.
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposableEffectResult(9, context, callbacks)
            }
            3 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = captured as MemoryCallbacks
                // This follows the kind 2 pattern, using memory callbacks and result kind 10.
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposableEffectResult(10, context, callbacks)
            }
            4 -> {
                val scope = captured as LayoutScope
                val callback = ScopeCallback(scope, 22)
                val viewRef = owner as ViewRef
                // Returns a handle that pairs the view reference with a callback built over the
                // layout scope; kind 5 tears down a handle of this type.
                return EffectHandle(viewRef, callback)
            }
            5 -> {
                val handle = owner as EffectHandle
                // disposed is set, every live session is stopped and the list is cleared in one
                // block under handle.lock.
                synchronized(handle.lock) {
                    handle.disposed = true
                    val requests = handle.requests
                    val content = requests.content
                    val size = requests.size
                    var i = 0
                    while (i < size) {
                        // Requests are held through weak references, so a collected request reads
                        // as null and is skipped.
                        val request = (content[i] as WeakReference<*>).get() as TextInputRequest?
                        if (request != null) {
                            val session = request.session
                            if (session != null) {
                                // A request is stopped only while it still has a session, and
                                // nulling the session afterwards stops a repeat pass from stopping
                                // it again.
                                request.stop(session)
                                request.session = null
                            }
                        }
                        i++
                    }
                    // Clearing also drops the references that were already collected, so the list
                    // is empty after disposal.
                    handle.requests.clear()
                }
                // After the lock is released, the service's current session is cleared before the
                // platform input is stopped.
                val service = (captured as LayoutScope).textInputService
                service.currentSession.set(null)
                service.platformService.stopInput()
                return Unit
            }
            6 -> {
                val holder = owner as ComposeScopeHolder
                val callback = captured as FrameCallbackHolder
                synchronized(holder.lock) {
                    // The callback is removed from the holder's collection while holding
                    // holder.lock.
                    holder.callbacks.remove(callback)
                }
                return Unit
            }
            7 -> {
                val holder = owner as FrameHolder
                val choreographer = holder.choreographer
                val callback = captured as FrameCallbackHolder
                // Takes the captured callback off the holder's choreographer.
                choreographer.removeFrameCallback(callback)
                return Unit
            }
            8 -> {
                var view = input as View
                val nextFocusForwardId = view.nextFocusForwardId
                val matcher = FocusMatcher(nextFocusForwardId, 2)
                var previous: View? = null
                var found: View? = null
                // Search upwards through the parents until a match is found or the root group is reached
                while (true) {
                    // Each search starts at the current view, and after the first step previous is
                    // the child the search came up from.
                    val next = RequestOptions.findNextView(view, matcher, previous)
                    // The climb stops at owner, so a miss there ends the search with found null.
                    if (next == null && view !== owner as ViewGroup?) {
                        val parent = view.parent
                        // A parent that is null or is not a View ends the climb with found null.
                        if (parent != null && parent is View) {
                            previous = view
                            view = parent
                            continue
                        }
                    } else {
                        found = next
                    }
                    break
                }
                // The comparison is by identity, so a null captured view makes a failed search
                // return true.
                return found === captured as View?
            }
            9 -> {
                val holder = input as LifecycleHolder
                val box = owner as LifecycleBox
                // A disposed box ignores every call.
                if (!box.disposed) {
                    val lifecycle = holder.lifecycleOwner.lifecycle
                    val content = captured as ComposableFunction
                    // lastContent is updated even when nothing is set on this call, so the box
                    // always holds the newest content.
                    box.lastContent = content
                    // The first call only records the holder's lifecycle and adds the box as its
                    // observer, without calling setContent.
                    if (box.lifecycle == null) {
                        box.lifecycle = lifecycle
                        lifecycle.addObserver(box)
                    } else if ((lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val wrapper = SetContentWrapper(box, content, 1)
                        val composable = ComposableFunction(1330788943, wrapper, true)
                        box.original.setContent(composable)
                    }
                }
                return Unit
            }
            10 -> {
                val node = input as NavigationNode?
                val name = node?.name
                val workContext = captured as CoroutineContext
                val context = owner as Context
                // A null node gives a null name, which is passed on to the loader.
                return ResultLoader(context, name, workContext)
            }
            11 -> {
                val value = input as TextFieldValue?
                val previous = owner as TextFieldValue?
                if (previous != value) {
                    // The callback runs only when the value differs from owner by equality, so two
                    // equal values or two nulls skip it, and the new value is passed even if it is
                    // null.
                    val onChange = captured as Function1<Any?, Any?>
                    onChange.invoke(value)
                }
                return Unit
            }
            12 -> {
                val keyEvent = (input as KeyEventHolder).event
                val selectionState = owner as SelectionState
                // All three conditions must hold to clear the selection and return true; any other
                // key, action type or selection mode returns false.
                if (selectionState.handleState() == SelectionMode.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK && PluginHelpers.toKeyActionType(keyEvent) == 1) {
                    val manager = captured as ItemHolder
                    manager.updateSelection(null)
                    return true
                }
                return false
            }
            13 -> {
                val measurer = input as Measurer
                val actions = captured as ActionHolder
                val positionProvider = actions.positionProvider
                val items = owner as List<*>
                // A null result from resolvePlacements places nothing.
                val placements = BannerContent.resolvePlacements(items, positionProvider)
                if (placements != null) {
                    var i = 0
                    val size = placements.size
                    while (i < size) {
                        val pair = placements.get(i) as Pair<*, *>
                        val nodeId = pair.component1() as NodeId
                        // Offsets are computed by calling the provider when the node is placed,
                        // and a missing provider places the node at packed offset 0.
                        val offsetProvider = pair.component2() as Function0<*>?
                        val offset = if (offsetProvider != null) (offsetProvider.invoke() as OffsetValue).packed else 0L
                        Measurer.placeAt(measurer, nodeId, offset)
                        i++
                    }
                }
                return Unit
            }
            14 -> {
                val keyEvent = (input as KeyEventHolder).event
                val device = keyEvent.device
                // Only non-virtual devices that report the D-pad source and send type 2 events get
                // through, and keyboard-source events are excluded.
                if (device != null
                    && device.supportsSource(InputDevice.SOURCE_DPAD)
                    && !device.isVirtual
                    && PluginHelpers.toKeyActionType(keyEvent) == 2
                    && keyEvent.source != InputDevice.SOURCE_KEYBOARD) {
                    // Checked in a fixed order and the first match wins; the center key is
                    // consumed even when there is no keyboard controller to show.
                    val isUp = BannerContent.matchesKey(KeyEvent.KEYCODE_DPAD_UP, keyEvent)
                    // focusHolder is cast only after the device checks pass, and each arrow key
                    // returns whatever moveFocus returns for its own direction code.
                    val focusHolder = owner as FocusStateHolder
                    if (isUp) {
                        return focusHolder.moveFocus(5)
                    } else {
                        val isDown = BannerContent.matchesKey(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)
                        if (isDown) {
                            return focusHolder.moveFocus(6)
                        } else {
                            val isLeft = BannerContent.matchesKey(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)
                            if (isLeft) {
                                return focusHolder.moveFocus(3)
                            } else {
                                val isRight = BannerContent.matchesKey(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)
                                if (isRight) {
                                    return focusHolder.moveFocus(4)
                                } else {
                                    val isCenter = BannerContent.matchesKey(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)
                                    if (isCenter) {
                                        // captured is read only for the center key.
                                        val selectionState = captured as SelectionState
                                        val keyboardController = selectionState.keyboardController
                                        if (keyboardController != null) {
                                            (keyboardController as KeyboardControllerImpl).showKeyboard()
                                        }
                                        return true
                                    } else {
                                        return false
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return false
                }
            }
            15 -> {
                val state = owner as MutableValueState<*>
                val source = captured as ErrorSource
                // Pairs the state with the error source in a result of kind 11.
                return DisposableEffectResult(11, state, source)
            }
            16 -> {
                val measurer = input as Measurer
                // Fixed placements are all placed before lazy ones, and either list can be null.
                val fixedPlacements = owner as ArrayList<*>?
                if (fixedPlacements != null) {
                    var i = 0
                    val size = fixedPlacements.size
                    while (i < size) {
                        val pair = fixedPlacements.get(i) as Pair<*, *>
                        val nodeId = pair.component1() as NodeId
                        val offset = pair.component2() as OffsetValue
                        val packed = offset.packed
                        Measurer.placeAt(measurer, nodeId, packed)
                        i++
                    }
                }
                // Lazy offsets are computed by calling the provider, with 0 used when the provider
                // is absent.
                val lazyPlacements = captured as ArrayList<*>?
                if (lazyPlacements != null) {
                    var j = 0
                    val size = lazyPlacements.size
                    while (j < size) {
                        val pair = lazyPlacements.get(j) as Pair<*, *>
                        val nodeId = pair.component1() as NodeId
                        val offsetProvider = pair.component2() as Function0<*>?
                        val packed = if (offsetProvider != null) (offsetProvider.invoke() as OffsetValue).packed else 0L
                        Measurer.placeAt(measurer, nodeId, packed)
                        j++
                    }
                }
                return Unit
            }
            17 -> {
                val event = input as PointerEvent
                val position = event.position
                val session = captured as SessionHolder
                val handler = owner as SelectionHandler
                val manager = handler.manager as ItemHolder
                // state is non-null only when the manager is enabled, the text is non-empty, and a
                // state with a layout result exists.
                val state = run {
                    if (manager.isEnabled()) {
                        val text = manager.currentValue().annotated.text
                        if (text.length != 0) {
                            val value = manager.state
                            if (value != null && value.layoutResult() != null) {
                                return@run value
                            }
                        }
                    }
                    return@run null
                }
                val handled = state != null

                // In any other case the selection is left alone and the event is not consumed.
                if (handled) {
                    handler.updateSelectionAt(manager.currentValue(), position, false, session)
                    // The pointer event is consumed only after the selection has been updated at
                    // its position.
                    event.consume()
                }
                return Unit
            }
            18 -> {
                val menuScope = input as ContextMenuScope
                val manager = owner as ItemHolder
                val value = manager.currentValue()
                val selection = value.selection
                val collapsed = TextRange.isCollapsed(selection)
                val editable = manager.editable
                val isEditable = editable.value as Boolean
                // Cut needs a non-empty selection and an editable field, while copy needs only a
                // non-empty selection.
                val canCut = !collapsed && isEditable
                val cutAction = TextActionLambda(1, 4, false)
                val menuState = captured as ContextMenuState
                val cutCallback = RequestCallback(menuState, manager, 0)
                ContextMenuScope.addItem(menuScope, cutAction, canCut, cutCallback)
                val copyAction = TextActionLambda(2, 4, false)
                // Items are added in the order cut, copy, paste and select all, and each is paired
                // with request index 0 to 3.
                val canCopy = !collapsed
                val copyCallback = RequestCallback(menuState, manager, 1)
                ContextMenuScope.addItem(menuScope, copyAction, canCopy, copyCallback)
                val canPaste: Boolean
                // editable is read again at this point rather than reusing isEditable.
                val isEditableNow = editable.value as Boolean
                if (isEditableNow) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val clipboardManager = (clipboard as ClipboardHolder).clipboardManager
                        // Paste is enabled only when the primary clip declares a text MIME type,
                        // and a missing clip description counts as false.
                        val description = clipboardManager.primaryClipDescription
                        canPaste = description?.hasMimeType("text/*") ?: false
                    } else {
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                val pasteAction = TextActionLambda(3, 4, false)
                val pasteCallback = RequestCallback(menuState, manager, 2)
                ContextMenuScope.addItem(menuScope, pasteAction, canPaste, pasteCallback)
                val currentValue = manager.currentValue()
                // The selection length is taken from the current value again, read afresh from the
                // manager.
                val selectionLength = TextRange.max(currentValue.selection) - TextRange.e(currentValue.selection)
                val length = manager.currentValue().annotated.text.length
                // Select all is disabled once the selection spans the whole text, so for "abc"
                // with selection 0..3 the length is 3, which equals the text length, and the item
                // is disabled; 1..3 keeps it enabled.
                val canSelectAll = selectionLength != length
                val selectAllAction = TextActionLambda(4, 4, false)
                val selectAllCallback = RequestCallback(menuState, manager, 3)
                ContextMenuScope.addItem(menuScope, selectAllAction, canSelectAll, selectAllCallback)
                return Unit
            }
            19 -> {
                val semantics = input as SemanticsScope
                val sheetState = owner as FlowMapper
                // A hidden sheet gets no actions at all.
                if (sheetState.isVisible()) {
                    val scope = captured as CoroutineScope
                    val dismissAction = SheetStateActionLambda(sheetState, scope, 3)
                    SemanticsHelpers.onDismiss(semantics, dismissAction)
                    val anchoredState = sheetState.anchoredState
                    val value = anchoredState.currentValue.value
                    val halfExpanded = SheetValue.HalfExpanded
                    // At HalfExpanded, expand is offered; at another value with a half-expanded
                    // anchor, partial expand is offered instead; with no such anchor, only dismiss
                    // is set.
                    if (value == halfExpanded) {
                        val expandAction = SheetStateActionLambda(sheetState, scope, 4)
                        val expandKey = SemanticsActions.expand
                        val action = SemanticsAction(null, expandAction)
                        (semantics as SemanticsConfig).set(expandKey, action)
                    } else if (anchoredState.anchors().containsKey(halfExpanded)) {
                        val partialExpandAction = SheetStateActionLambda(sheetState, scope, 5)
                        val partialExpandKey = SemanticsActions.partialExpand
                        val action = SemanticsAction(null, partialExpandAction)
                        (semantics as SemanticsConfig).set(partialExpandKey, action)
                    }
                }
                return Unit
            }
            20 -> {
                val semantics = input as SemanticsScope
                val label = owner as String
                SemanticsHelpers.setLabel(semantics, label)
                val sheetAction = captured as SheetStateActionLambda
                // The label and the click action that wraps the captured sheet action are both set
                // on the same semantics scope.
                val clickAction = ClickActionLambda(sheetAction, 8)
                val clickKey = SemanticsActions.onClick
                val action = SemanticsAction(null, clickAction)
                (semantics as SemanticsConfig).set(clickKey, action)
                return Unit
            }
            21 -> {
                val effectBox = owner as ComposeEffectBox
                val listener = ComposeEffectListener(effectBox)
                val lifecycleOwner = captured as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(listener)
                // The listener is added as an observer before being returned in a result of kind
                // 14 together with the lifecycle owner.
                return DisposableEffectResult(14, lifecycleOwner, listener)
            }
            22 -> {
                val builder = input as NavOptionsBuilder
                val navigator = owner as NavigatorHolder
                // Single top is always set, and popping is configured only for a non-null route
                // when the navigator's popUpToCurrent is true.
                builder.launchSingleTop = true
                val route = captured as String?
                if (route != null && navigator.popUpToCurrent) {
                    val popUpTo = PopUpToTarget.DEFAULT
                    // A blank route such as " " throws IllegalArgumentException before any pop-up
                    // field is changed.
                    if (route.isBlank()) throw IllegalArgumentException("Cannot pop up to an empty route")
                    builder.popUpToRoute = route
                    builder.popUpToId = -1
                    builder.inclusive = false
                    val popUpToBuilder = PopUpToBuilder()
                    popUpTo.invoke(popUpToBuilder)
                    // The route "home" gives popUpToRoute "home" and popUpToId -1, while inclusive
                    // and saveState are copied from a fresh builder run through the default block.
                    builder.inclusive = popUpToBuilder.inclusive
                    builder.saveState = popUpToBuilder.saveState
                }
                return Unit
            }
            23 -> {
                val index = (input as Number).toInt()
                val items = captured as List<*>
                // An index outside the list throws for standard lists, and otherwise the item is
                // passed to the content function, whose result is returned.
                val item = items[index]
                val content = owner as (Any?) -> Any?
                return content.invoke(item)
            }
            24 -> {
                val index = (input as Number).toInt()
                val items = captured as List<*>
                // The element is read and then discarded, and the branch returns null for every
                // index that is in range.
                items[index]
                return null
            }
            25 -> {
                val code = input as String
                val viewModel = owner as BaseSheetViewModel
                val registry = viewModel.i
                val definition = registry.lookup(code)
                val label = definition?.let {
                    val application = captured as Application
                    application.getString(it.labelResId)
                }
                // An unknown code gives an empty string, and a known code gives the application's
                // string for its label resource.
                return if (label != null) label else ""
            }
            26 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                val application = (owner as Fragment).requireActivity().application
                val config = captured as ConfigHolder
                val environment = config.environment
                val addressParameters = AddressConfigMapper.toParameters(config.addressConfig)
                val emailRequired = config.isEmailRequired
                val allowCreditCards = config.allowCreditCards
                // This branch passes the no-op logger, while kind 27 takes its logger from
                // captured.
                val logger = Loggers.NOOP
                return EnvironmentBuilder(application, environment, addressParameters, emailRequired, allowCreditCards, logger)
            }
            27 -> {
                val environment = input as EnvironmentHolder
                val format = AddressFormat.Min
                // Unlike kind 26, the address parameters here are fixed with the Min format, and
                // the arguments in the email-required and credit-card positions are both true.
                val addressParameters = BillingAddressParameters(false, format, false)
                val context = owner as Context
                val logger = captured as Logger
                return EnvironmentBuilder(context, environment, addressParameters, true, true, logger)
            }
            28 -> {
                val event = input as ConsentEvent
                val handler = owner as ConsentEventHandler
                // The event is forwarded before visibility is cleared, so a handler that throws
                // leaves visible unchanged.
                handler.invoke(event)
                val visible = captured as MutableValueState<Boolean>
                visible.value = false
                return Unit
            }
            else -> {
                val group = input as ViewGroup
                val inflater = LayoutInflater.from(owner as Context)
                val layout = captured as CountryTextInputLayout
                // With attachToRoot false, group only supplies layout parameters, and the cast
                // throws if the inflated root is not a TextView.
                val view = inflater.inflate(layout.P0, group, false)
                return view as TextView
            }
        }
    }
}
