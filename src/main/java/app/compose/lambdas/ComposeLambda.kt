/*
 * Implements many small two-argument function bodies in one class: the constructor's kind picks
 * which branch of invoke runs, and the two captured values supply that branch's data. Most kinds
 * are composable bodies called with a Composer and an Int of change flags. Kinds 7 and 21 handle
 * pointer and draw callbacks, and kinds 15, 17 and 19 compute layout results from a scope and
 * constraints. Some branches build further ComposeLambda instances or other lambdas, so one
 * instance can hand work to another, as kind 15 does through kind 14. The captured values are
 * fixed at construction and each branch casts them to the types it expects, so a mismatched kind
 * and capture pair fails with a ClassCastException on its first call.
 */
package app.compose.lambdas

import actions.ActionLambda
import actions.ActionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import backhandling.BackHandlers
import barcallbacks.BarCloseCallback
import basics.ContentLambda
import basics.ScrollPosition
import boxlayout.HorizontalSpacing
import boxlayout.Padding
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.ui.PrimaryButton
import components.Components
import composable.ComposableFactory
import composable.ComposableFunction
import dialogcallbacks.DialogCloseCallback
import dragging.DragDelta
import dragging.DragNode
import focus.FocusController
import formmodel.FormModel
import forms.Forms
import formstate.FormArguments
import formstate.FormCallbacks
import geometry.Direction
import geometry.OffsetValue
import icons.IconSet
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import layers.DrawLayer
import layout.HostState
import layout.LayoutContent
import layout.MeasureOutcome
import layout.SlotMeasurePolicy
import layout.SubcomposeScope
import lazyitems.GridCellsSpec
import lazyitems.GridSlots
import lazylayout.ItemContentFactory
import lazylayout.ItemMeasureScope
import lazylayout.SaveableWrapper
import listviews.ListViews
import material.IconComposables
import model.ScreenModel
import navcompose.ComposeDestination
import navhosts.ScreenHost
import navigation.BackStackEntry
import navigation.NavigationController
import nodes.DrawBlock
import nodes.LayoutCoordinator
import nodes.Owners
import optionsstate.OptionsState
import platform.ComposeHostView
import pointer.PointerChange
import render.DrawCanvas
import runtime.RuntimeHelpers
import runtime.ValueState
import saveable.SaveableHolder
import saveable.SaveableHolders
import screencontent.ScreenContent
import screens.ScreenCallbacks
import screens.ViewModelLambda
import sheets.SheetContent
import sheets.SheetState
import statelists.ObservableList
import stateproviders.StateProviders
import status.ComponentState
import theme.ThemeColors
import theme.ThemeLocals
import topbars.TopBars
import transitions.TransitionContent
import transitions.TransitionHost
import transitions.TransitionScope
import ui.EmptyModifier
import uikit.FormScreens
import units.DensityScope
import units.LayoutConstraints
import velocity.PlanarVelocityTracker
import velocity.VelocityTrackers

/**
 * Composable and layout lambdas of two arguments; [kind] selects the body.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch casts first and second itself, so callers must pass the argument types the
     * chosen kind expects. Composable kinds return Unit, while kinds 15, 17 and 19 return a
     * measure result or grid slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Back button: unless the group can be skipped, draws the back icon in the theme icon
            // color. An ActionLambda of kind 2 over the captured ViewModelLambda and
            // FocusController is passed into the modifier argument.
            0 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                // Skip test: when the Int masked with 0xb equals 2 and the composer reports
                // skipping, the body is not run. For example 2 gives 2 and may skip, while 1 or 3
                // give 1 or 3 and always run the body.
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = IconSet.back()
                    composer.startReplaceableGroup(-2124194779)
                    // The colors local is consumed inside a replaceable group that is opened and
                    // closed around just this read.
                    val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
                    composer.endGroup(false)
                    val iconColor = colors.iconColor
                    val modifier = EmptyModifier.instance
                    // For this kind captured1 must be a ViewModelLambda and captured2 a
                    // FocusController.
                    val onClick = captured1 as ViewModelLambda
                    val focusController = captured2 as FocusController
                    IconComposables.icon(
                        icon,
                        "Back button",
                        androidx.compose.foundation.c_2.c(
                            modifier,
                            false,
                            null,
                            ActionLambda(
                                2,
                                onClick,
                                focusController
                            ),
                            7
                        ),
                        iconColor,
                        composer,
                        48,
                        0
                    )
                }
                Unit
            }

            // Forwards to the captured TransitionContent with the captured TransitionScope. The
            // incoming Int is cast but its value is not used, and the flags come from
            // updateChangedFlags(1) instead.
            1 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                (captured1 as TransitionContent).content(
                    captured2 as TransitionScope,
                    composer,
                    flags
                )
                Unit
            }

            // Hosts already-built composable content in the captured scope. Unlike kind 3 it has
            // no skip test and takes a ComposableFunction directly, with flags from
            // updateChangedFlags(385).
            2 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(385)
                val content = captured2 as ComposableFunction
                TransitionHost.host(
                    captured1 as TransitionScope,
                    content,
                    composer,
                    flags
                )
                Unit
            }

            // Wraps a LayoutContent and its scope into a ContentLambda of kind 1, turns it into a
            // composable lambda through ComposableFactory, and hosts it with flags 384. The
            // (TransitionScope, LayoutContent) constructor creates this kind.
            3 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                // Here the mask is 3 rather than 0xb, so only the two low bits count: 2 and 6 both
                // give 2 and may skip, while 1 gives 1 and runs.
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = captured2 as LayoutContent
                    val scope = captured1 as TransitionScope
                    TransitionHost.host(
                        scope,
                        ComposableFactory.composableLambda(
                            1156688164,
                            composer,
                            ContentLambda(
                                1,
                                content,
                                scope
                            )
                        ),
                        composer,
                        384
                    )
                }
                Unit
            }

            // Top bar with a BarCloseCallback. Kinds 4, 11 and 16 differ only in the callback type
            // and in the two trailing Int arguments (384 and 1 here, 0 and 5 for kind 11).
            4 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The scrolled state passed to the bar is derived from the captured
                    // ScrollPosition each time the body runs.
                    TopBars.bar(
                        false,
                        TopBars.scrolledState(captured1 as ScrollPosition),
                        false,
                        captured2 as BarCloseCallback,
                        composer,
                        384,
                        1
                    )
                }
                Unit
            }

            // Action section fed with the captured ActionLambda and ScreenModel. There is no skip
            // test, so the body runs whenever this lambda is invoked.
            5 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                ScreenContent.actionSection(
                    captured1 as ActionLambda,
                    captured2 as ScreenModel,
                    composer,
                    flags
                )
                Unit
            }

            // Text section with two captured strings: captured1 is passed first and captured2
            // second.
            6 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                val text = captured2 as String
                ScreenContent.textSection(
                    captured1 as String,
                    text,
                    composer,
                    flags
                )
                Unit
            }

            // Drag callback. The pointer change is fed to the velocity tracker before the delta is
            // forwarded, so the tracker records the change even when no events channel exists.
            7 -> {
                // (pointer change, offset) -> Unit
                val dragEvent = first as PointerChange
                // The offset is taken as its packed value and wrapped unchanged in a DragDelta.
                val delta = (second as OffsetValue).packedValue
                VelocityTrackers.addChange(captured1 as PlanarVelocityTracker, dragEvent)
                val channel = (captured2 as DragNode).events
                // Nothing is sent when the DragNode has no events channel. trySend never suspends,
                // and its result is not checked.
                channel?.trySend(DragDelta(delta))
                Unit
            }

            // Navigation destination: runs the destination's content for the captured
            // BackStackEntry with a fixed flags value of 8.
            8 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = (captured1 as ComposeDestination).content
                    content.invoke(
                        captured2 as BackStackEntry,
                        composer,
                        8
                    )
                }
                Unit
            }

            // List items from the captured ObservableList and plain list, always run with flags 65
            // and no skip test.
            9 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                ListViews.items(
                    captured1 as ObservableList,
                    captured2 as List<*>,
                    composer,
                    65
                )
                Unit
            }

            // Provides state from the captured SaveableHolder around the captured content, with
            // flags 56.
            10 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    StateProviders.provide(
                        captured1 as SaveableHolder,
                        captured2 as ComposableFunction,
                        composer,
                        56
                    )
                }
                Unit
            }

            // Same top bar as kind 4, but closing goes to a DialogCloseCallback and the trailing
            // Ints are 0 and 5.
            11 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TopBars.bar(
                        false,
                        TopBars.scrolledState(captured1 as ScrollPosition),
                        false,
                        captured2 as DialogCloseCallback,
                        composer,
                        0,
                        5
                    )
                }
                Unit
            }

            // Component with text from the captured ComponentState and String, with flags from
            // updateChangedFlags(9).
            12 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(9)
                Components.withText(
                    captured1 as ComponentState,
                    captured2 as String,
                    composer,
                    flags
                )
                Unit
            }

            // Registers an enabled back handler whose action is an ActionLambda of kind 12 over
            // the FocusController and ActionState.
            13 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = captured1 as ActionState
                    val focusController = captured2 as FocusController
                    BackHandlers.handleBack(
                        true,
                        ActionLambda(
                            12,
                            focusController,
                            state
                        ),
                        composer,
                        6
                    )
                }
                Unit
            }

            // Box content adapter created by kind 15: calls the captured content with the box
            // scope held in captured2 and flags 0.
            14 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val boxScope = captured2 as androidx.compose.foundation.layout.c_2
                    (captured1 as ComposableFunction).invoke(
                        boxScope,
                        composer,
                        0
                    )
                }
                Unit
            }

            // Subcompose measure block: builds a box scope from the scope and constraints, and
            // wraps the captured content with it as a kind 14 ComposeLambda. It subcomposes that,
            // then lets the captured SlotMeasurePolicy measure the returned measurables with the
            // same constraints.
            15 -> {
                // (subcompose scope, constraints) -> measure result
                val subcomposeLayoutState = first as SubcomposeScope
                val constraints = (second as LayoutConstraints).value
                val boxScope = androidx.compose.foundation.layout.c_2(subcomposeLayoutState, constraints)
                val content = captured2 as ComposableFunction
                val wrapper = ComposeLambda(14, content, boxScope)
                // The same slot id, Unit, is passed on every measure pass, so successive passes
                // address one slot.
                val measurables = subcomposeLayoutState.subcompose(
                    Unit,
                    ComposableFunction(-1945019079, wrapper, true)
                )
                (captured1 as SlotMeasurePolicy).measure(subcomposeLayoutState, measurables, constraints)
            }

            // Same top bar as kind 4 with a third callback type and the same trailing Ints, 384
            // and 1.
            16 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TopBars.bar(
                        false,
                        TopBars.scrolledState(captured1 as ScrollPosition),
                        false,
                        captured2 as com.stripe.android.financialconnections.features.networkinglinksignup.b_2,
                        composer,
                        384,
                        1
                    )
                }
                Unit
            }

            // Two-column grid slots. The max width, less the captured padding in pixels and one
            // spacing gap, is split into two column sizes, and the spacing arranges their
            // positions. The (Padding, GridCellsSpec, HorizontalSpacing) constructor creates this
            // kind.
            17 -> {
                // (density, constraints) -> grid slots
                val density = first as DensityScope
                val constraint = (second as LayoutConstraints).value
                // An unbounded max width cannot be divided into columns, so it is rejected before
                // any arithmetic.
                if (LayoutConstraints.maxWidth(constraint) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Both the padding lookups and the arrangement use left-to-right, whatever the
                // layout direction.
                val direction = Direction.Ltr
                val padding = captured1 as Padding
                val start = androidx.compose.foundation.layout.a_2.e(padding, direction)
                // end holds the sum of the two padding-derived values, so one roundToPx call
                // covers both sides.
                val end = androidx.compose.foundation.layout.a_2.d(padding, direction) + start
                val gridWidth = LayoutConstraints.maxWidth(constraint) - density.roundToPx(end)
                val spacing = captured2 as HorizontalSpacing
                // Only one gap is subtracted, because two columns have one gap between them.
                val freeSpace = gridWidth - density.roundToPx(spacing.spacing())
                // Example: maxWidth 400 px with 16 px on each side gives gridWidth 368. A 9 px gap
                // then leaves freeSpace 359, so baseSize is 179 and extra is 1.
                val baseSize = freeSpace / 2
                val extra = freeSpace % 2
                val sizes = ArrayList<Int>(2)
                // Leftover pixels go to the first columns. With extra 1 the sizes are 180 and 179,
                // which add back up to 359.
                for (i in 0 until 2) {
                    sizes.add((if (i < extra) 1 else 0) + baseSize)
                }
                val columnSizes = sizes.toIntArray()
                val positions = IntArray(columnSizes.size)
                // positions starts zeroed and is passed to arrange along with the column sizes.
                // GridSlots then receives both arrays.
                spacing.arrange(
                    density,
                    gridWidth,
                    columnSizes,
                    Direction.Ltr,
                    positions
                )
                GridSlots(columnSizes, positions)
            }

            // Reusable content gate. It reads whether the HostState is active and opens a reusable
            // group keyed by that Boolean. The captured content runs when active; otherwise the
            // group's contents are deactivated.
            18 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                // dirty is true unless the two low bits equal 2, and force is the lowest bit. For
                // example 0 gives dirty true and force 0, while 2 gives dirty false and leaves the
                // decision to shouldExecute.
                val changed = (second as Number).toInt()
                val dirty = (changed and 3) != 2
                val force = changed and 1
                if (composer.shouldExecute(force, dirty)) {
                    val active = (captured1 as HostState).activeState.value as Boolean
                    composer.startReusableGroup(active)
                    // activeChanged is computed before the branch, but only deactivateToEndGroup
                    // uses it.
                    val activeChanged = composer.changedBoolean(active)
                    if (active) {
                        val content = captured2 as Function2<Any?, Any?, Any?>
                        // The content is called with flags 0.
                        content.invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    // endReusableGroup closes the group opened above on either branch.
                    composer.endReusableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Item measure block: pairs the captured ItemContentFactory with the subcompose scope
            // in an ItemMeasureScope. It then calls the captured function with that scope and the
            // constraints and casts the result to MeasureOutcome.
            19 -> {
                // (subcompose scope, constraints) -> measure outcome
                val subcomposeMeasureScope = first as SubcomposeScope
                val constraints = (second as LayoutConstraints).value
                val scope = ItemMeasureScope(
                    captured1 as ItemContentFactory,
                    subcomposeMeasureScope
                )
                // The raw constraints value is wrapped back into LayoutConstraints because the
                // captured function is called through the generic two-argument interface.
                val constraints1 = LayoutConstraints(constraints)
                (captured2 as Function2<Any?, Any?, Any?>).invoke(
                    scope,
                    constraints1
                ) as MeasureOutcome
            }

            // Saveable content: remembers a holder provider, stores it in the captured
            // SaveableWrapper's holderState, then calls the captured content with the wrapper.
            20 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val provider = SaveableHolders.remember(composer)
                    val holder = captured1 as SaveableWrapper
                    // The store happens before the content call, so the content runs with the
                    // provider remembered in this pass.
                    holder.holderState.value = provider
                    (captured2 as ComposableFunction).invoke(
                        holder,
                        composer,
                        0
                    )
                }
                Unit
            }

            // Draw callback for a LayoutCoordinator. It draws only while the coordinator's layout
            // node is attached, and drawSkipped records whether this call drew.
            21 -> {
                // (canvas, layer) -> Unit
                val canvas = first as DrawCanvas
                val layer = second as DrawLayer
                val coordinator = captured1 as LayoutCoordinator
                if (coordinator.layoutNode.isAttached()) {
                    // The canvas and layer are stored on the coordinator before observeReads runs.
                    // The captured DrawBlock is passed to observeReads along with
                    // drawObserverCallback.
                    coordinator.drawCanvas = canvas
                    coordinator.drawLayer = layer
                    (Owners.requireOwner(coordinator.layoutNode) as ComposeHostView).snapshotObserver.observeReads(
                        coordinator,
                        LayoutCoordinator.drawObserverCallback,
                        captured2 as DrawBlock
                    )
                    // drawSkipped is false after an observed draw and true when the node was
                    // detached.
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                Unit
            }

            // Passes the captured host view and content on, with flags from updateChangedFlags(1).
            22 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.a(
                    captured1 as ComposeHostView,
                    captured2 as ComposableFunction,
                    composer,
                    flags
                )
                Unit
            }

            // Options section for the captured OptionsState and PaymentOptionsViewModel, with
            // flags from updateChangedFlags(65).
            23 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(65)
                ScreenContent.optionsSection(
                    captured1 as OptionsState,
                    captured2 as PaymentOptionsViewModel,
                    composer,
                    flags
                )
                Unit
            }

            // Form built from the captured FormArguments and FormCallbacks, with flags from
            // updateChangedFlags(73).
            24 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(73)
                Forms.form(
                    captured1 as FormArguments,
                    captured2 as FormCallbacks,
                    composer,
                    flags
                )
                Unit
            }

            // Screen host content for the captured BackStackEntry, with flags from
            // updateChangedFlags(73).
            25 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(73)
                (captured1 as ScreenHost).content(
                    captured2 as BackStackEntry,
                    composer,
                    flags
                )
                Unit
            }

            // Form screen for the captured FormModel and ScreenCallbacks, with flags from
            // updateChangedFlags(9).
            26 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(9)
                val callbacks = captured2 as ScreenCallbacks
                FormScreens.screen(
                    captured1 as FormModel,
                    callbacks,
                    composer,
                    flags
                )
                Unit
            }

            // Activity content driven by the captured NavigationController, with flags from
            // updateChangedFlags(73).
            27 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                (second as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(73)
                (captured1 as FinancialConnectionsSheetNativeActivity).o(
                    captured2 as NavigationController,
                    composer,
                    flags
                )
                Unit
            }

            // Sheet content: reads the SheetState held in captured2's ValueState and passes two
            // ViewModelLambda instances, kinds 23 and 24, over the same view model.
            28 -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read each time the body runs, so the sheet gets whatever value
                    // the holder has at that moment.
                    val value = (captured2 as ValueState).value as SheetState
                    val viewModel = captured1 as PaymentOptionsViewModel
                    SheetContent.content(
                        0.0f,
                        0,
                        value,
                        composer,
                        ViewModelLambda(viewModel, 23),
                        ViewModelLambda(viewModel, 24)
                    )
                }
                Unit
            }

            else -> {
                // (Composer, Int) -> Unit
                val composer = first as Composer
                // Every kind not matched above, negatives included, takes this branch. It passes
                // captured1 as a String along with the value the PrimaryButton holds as its label.
                if (((second as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = (captured2 as PrimaryButton).e
                    android.support.v4.media.session.a_2.g(
                        captured1 as String,
                        label,
                        composer,
                        0
                    )
                }
                Unit
            }
        }
    }

    /**
     * Creates kind 3 with scope as captured1 and content as captured2.
     */
    constructor(scope: TransitionScope, content: LayoutContent) : this(3, scope, content)

    /**
     * Creates kind 17 with padding in captured1 and spacing in captured2.
     */
    constructor(padding: Padding, cells: GridCellsSpec, spacing: HorizontalSpacing) : this(17, padding, spacing)

    /**
     * General constructor: first and second become captured1 and captured2, and kind comes last.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Creates kind 13, storing state as captured1 and focus as captured2 to match that branch's
     * casts.
     */
    constructor(focus: FocusController, state: ActionState) : this(13, state, focus)
}
