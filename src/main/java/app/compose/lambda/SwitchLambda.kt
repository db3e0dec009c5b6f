/*
 * Runs one of thirty bodies chosen by kind: values 0 to 28 each have a branch, and any other value
 * places lazy list items. Each body casts p1, receiver and captured to the types it needs, so a
 * kind paired with the wrong objects fails at its first cast. The effect branches return an
 * EffectDisposer or an EmptyDisposer. The drawing, input and navigation branches return Unit, and
 * a few return the value of the call they end with. The secondary constructor fixes kind 23, the
 * text filter.
 */
package app.compose.lambda

import android.view.MotionEvent
import android.view.View
import async.Async
import async.Loading
import challenge.ChallengeResult
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import coroutines.CoroutineBuilders
import dragging.DragDelta
import dragging.DragNode
import errors.Preconditions
import filters.CharFilters
import forms.ExpandToggleModel
import geometry.OffsetValue
import geometry.VelocityValues
import gestures.Axis
import gestures.DeltaAccumulator
import gestures.DragStopped
import gestures.DraggableNode
import gestures.RequestTracker
import gestures.ScrollDragScope
import gestures.ScrollingLogic
import gestures.TrackedRequest
import graphics.PaintBrush
import graphics.PathOutline
import graphics.PathRef
import input.EditValue
import insets.InsetsHolder
import itemanimation.CancelAnimationBlock
import itemanimation.ItemPlacementAnimation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import lambdas.ChallengeResultBlock
import lambdas.StateSetLambda
import layers.DrawLayer
import lazylayout.MeasuredItem
import links.LinkHandler
import lists.ItemContent
import lists.ItemSpec
import navigation.BackStackEntry
import navigation.NavOptionsBuilder
import navigation.NavigationController
import navigation.PopUpToBuilder
import nodes.ContentDrawer
import nodes.NodeLocals
import offsets.Offsets
import options.StartOptions
import packing.FloatPacking
import paint.OutlineDrawing
import placement.PlacedItem
import placement.PlacingScope
import platform.PlatformLocals
import platform.ViewSettings
import pointer.DispatchState
import pointer.PointerChange
import pointer.TouchInterop
import providers.ValueProvider
import registry.LauncherRegistry
import requests.PendingRequest
import requests.RequestQueue
import routehost.EntryObserver
import routing.Destination
import routing.DestinationGraph
import routing.RouteSteps
import routing.Router
import runtime.EffectScope
import runtime.MutableValue
import slider.SliderDragTarget
import slider.SliderUpdates
import snapshots.SnapshotList
import starters.HostStarter
import starters.LauncherStarter
import text.AnnotatedText
import text.TextRange
import touch.TouchFilterState
import transaction.TransactionArgs
import velocity.PlanarVelocityTracker
import velocity.VelocitySample
import velocity.VelocityTrackers

/**
 * receiver and captured hold the two objects a branch works on, and their types depend wholly on
 * kind, so every construction must match the branch it selects.
 */
class SwitchLambda(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {

    /**
     * Sets up kind 23 with the function as receiver, which later gets the filtered text, and the
     * state as captured, which gets the filtered EditValue. The function must be a
     * FunctionReferenceImpl or the cast throws.
     */
    constructor(state: MutableValue, function: Function1<*, *>) : this(23, function as FunctionReferenceImpl, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as EffectScope
            val registration = receiver as RegistrationState
            val entry = captured as RegistrationEntry
            // The entry is registered before registered is set to true, and the same registration
            // and entry are handed to EffectDisposer kind 0.
            registration.registry.register(entry)
            registration.registered.setValue(true)
            EffectDisposer(0, registration, entry)
        }
        1 -> {
            p1 as EffectScope
            val host = captured as HostState
            // HostStartBlock is launched for the captured host on the receiver scope, and the
            // branch returns EmptyDisposer(0) instead of an EffectDisposer that holds the host.
            CoroutineBuilders.launch(receiver as CoroutineScope, null, HostStartBlock(host, null), 1)
            EmptyDisposer(0)
        }
        2 -> {
            p1 as EffectScope
            val host = receiver as HostState
            val child = captured as HostState
            // The child is added now, and the same host and child go to EffectDisposer kind 1.
            host.children.add(child)
            EffectDisposer(1, host, child)
        }
        3 -> {
            p1 as EffectScope
            val host = receiver as HostState
            // Unlike kinds 2 and 4, nothing is added to the host before the disposer is built, and
            // the host and HostChild only reach EffectDisposer kind 2.
            EffectDisposer(2, host, captured as HostChild)
        }
        4 -> {
            p1 as EffectScope
            val host = receiver as HostState
            val listener = captured as HostListener
            // The listener is added now, and the same pair goes to EffectDisposer kind 3.
            host.listeners.add(listener)
            EffectDisposer(3, host, listener)
        }
        5 -> {
            val challengeResult = p1 as ChallengeResult
            val activity = receiver as Stripe3ds2TransactionActivity
            // ChallengeResultBlock gets the activity, the result and the transaction args, and
            // runs on the scope that o0_2.g returns for the activity. The launch result is
            // returned from the branch.
            val scope = androidx.lifecycle.o0_2.g(activity)
            CoroutineBuilders.launch(scope, null, ChallengeResultBlock(activity, challengeResult, captured as TransactionArgs, null), 3)
        }
        6 -> {
            val drawer = p1 as ContentDrawer
            // Content is drawn first, so the outline is painted over it. Kind 6 takes the path
            // from a PathOutline, while kind 7 uses a PathRef directly.
            drawer.drawContent()
            OutlineDrawing.drawOutline(drawer, (receiver as PathOutline).path, captured as PaintBrush, 0f, null, 60)
            Unit
        }
        7 -> {
            val drawer = p1 as ContentDrawer
            drawer.drawContent()
            OutlineDrawing.drawOutline(drawer, receiver as PathRef, captured as PaintBrush, 0f, null, 60)
            Unit
        }
        8 -> {
            // The pending request is removed whatever the Throwable is, including null, so normal
            // completion and failure both clean up the queue.
            p1 as Throwable?
            val request = captured as PendingRequest
            (receiver as RequestQueue).remove(request)
            Unit
        }
        9 -> {
            val index = (p1 as Number).toInt()
            (captured as List<*>)[index]
            receiver as ItemSpec
            null
        }

        10 -> {
            // The new value is stored first and then read back, so the callback gets the plain
            // text of whatever the state holds after setValue.
            val value = p1 as EditValue
            val state = captured as MutableValue
            state.setValue(value)
            val text = (state.getValue() as EditValue).text.plain
            (receiver as (Any?) -> Any?).invoke(text)
            Unit
        }

        11 -> {
            // The block gets both the index and the item at that index, and an index outside the
            // list throws before the block runs.
            val index = (p1 as Number).toInt()
            (receiver as ItemContent).invoke(index, (captured as List<*>)[index])
        }

        12 -> {
            val host = p1 as com.stripe.android.view.w_2
            // The provider is read on every call. A non-null launcher wins, and only without one
            // does the branch fall back to HostStarter with the host and the captured
            // StartOptions.
            val launcher = ((receiver as ValueProvider).get() as LauncherRegistry).launcher
            if (launcher != null) {
                LauncherStarter(launcher)
            } else {
                HostStarter(host, captured as StartOptions)
            }
        }

        13 -> {
            // A null receiver is not Loading, so the selection still goes through when there is no
            // request state at all.
            val selected = p1 as com.stripe.android.financialconnections.model.x_2
            // Selection is ignored while a request is still loading
            if ((receiver as Async<*>?) !is Loading<*>) (captured as (Any?) -> Any?).invoke(selected)
            Unit
        }

        14 -> {
            // As in kind 8, the tracked request is removed whether the Throwable is null or not.
            p1 as Throwable?
            (receiver as RequestTracker).requests.remove(captured as TrackedRequest)
            Unit
        }

        15 -> {
            val change = p1 as PointerChange
            val tracker = receiver as PlanarVelocityTracker
            // The incoming change is added to the tracker before velocity is computed, so it is
            // part of the result.
            VelocityTrackers.addChange(tracker, change)
            val configurationLocal = PlatformLocals.viewConfiguration
            val node = captured as DragNode
            // The limit comes from the view settings provided at the node. The same maximum is
            // packed for both axes, so a maximum of 8000 becomes (8000, 8000).
            val maximumVelocity = (NodeLocals.currentValue(node, configurationLocal) as ViewSettings).maximumFlingVelocity()
            val limit = FloatPacking.pack(maximumVelocity, maximumVelocity)
            // The negated comparisons also reject NaN, since NaN > 0 is false, so a NaN limit or a
            // limit of 0 or below throws IllegalArgumentException.
            if (!(VelocityValues.x(limit) > 0.0f) || !(VelocityValues.y(limit) > 0.0f)) {
                Preconditions.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValues.asString(limit))
            }
            val limitX = VelocityValues.x(limit)
            val horizontal = tracker.horizontal
            val velocityX = horizontal.calculateVelocity(limitX)
            val limitY = VelocityValues.y(limit)
            val vertical = tracker.vertical
            val velocity = FloatPacking.pack(velocityX, vertical.calculateVelocity(limitY))
            // Reset the tracker for the next gesture
            (horizontal.samples as Array<VelocitySample?>).fill(null)
            horizontal.sampleIndex = 0
            (vertical.samples as Array<VelocitySample?>).fill(null)
            vertical.sampleIndex = 0
            // lastEventTime is cleared along with both sample buffers and indexes, so the next
            // gesture starts with no earlier data.
            tracker.lastEventTime = 0L
            val events = node.events
            if (events != null) {
                // NaN components are replaced by 0 so that DragStopped never carries NaN. For
                // example, a velocity of (NaN, 120) is sent as (0, 120).
                val stopVelocity = FloatPacking.pack(
                    if (VelocityValues.x(velocity).isNaN()) 0.0f else VelocityValues.x(velocity),
                    if (VelocityValues.y(velocity).isNaN()) 0.0f else VelocityValues.y(velocity)
                )
                events.trySend(DragStopped(stopVelocity))
            }
            Unit
        }

        16 -> {
            val delta = (p1 as DragDelta).packed
            val draggable = captured as DraggableNode
            // With reverseDirection the delta is negated first, and then only the component on the
            // draggable's axis is kept. For example, delta (3, -5), reversed, on a vertical axis
            // gives (-3, 5) and then an amount of 5.
            val offset = Offsets.times(if (draggable.reverseDirection) -1f else 1f, delta)
            val amount = if (draggable.orientation == Axis.Vertical) Offsets.y(offset) else Offsets.x(offset)
            val sliderState = (receiver as SliderDragTarget).sliderState
            // The axis amount goes through convertDelta before SliderUpdates applies it to the
            // slider's value state.
            SliderUpdates.apply(sliderState.valueState, sliderState.convertDelta(amount))
            Unit
        }

        17 -> {
            val delta = (p1 as DragDelta).packed
            val axisLogic = captured as ScrollingLogic
            val offset = if (axisLogic.orientation == Axis.Horizontal) {
                Offsets.copy(delta, 0f, 0f, 1)
            } else {
                Offsets.copy(delta, 0f, 0f, 2)
            }
            val actor = (receiver as ScrollDragScope).logic
            // nestedScrollSource is set to 1 before either path, so both the overscroll call and
            // dispatchScroll see that source.
            actor.nestedScrollSource = 1
            val overscroll = actor.overscroll
            // Overscroll is used only when it exists and the state can scroll in at least one
            // direction. Otherwise the offset goes straight to dispatchScroll on the outer scope.
            if (overscroll != null && (actor.scrollableState.canScrollForward() || actor.scrollableState.canScrollBackward()))
                overscroll.applyToScroll(offset, actor.nestedScrollSource, actor.performScroll)
            else ScrollingLogic.dispatchScroll(actor, actor.outerScope, offset, 1)
            Unit
        }

        18 -> {
            (p1 as Number).toLong()
            val accumulator = receiver as DeltaAccumulator
            // pending is read and then zeroed before the consumer runs, so each accumulated amount
            // is delivered once. The Number argument is converted but plays no part in the amount.
            val pending = accumulator.pending
            accumulator.pending = 0f
            (captured as Function1<Any?, Any?>).invoke(pending)
            Unit
        }

        19 -> {
            val optionsBuilder = p1 as NavOptionsBuilder

            // enter and exit start at -1 and keep that value unless defaultAnimations overwrites
            // them, and the results are then copied into the builder's options.
            val animations = AnimationSpec()
            animations.enter = -1
            animations.exit = -1
            RouteSteps.defaultAnimations.invoke(animations)

            with(optionsBuilder.options) {
                enterAnim = animations.enter
                exitAnim = animations.exit
            }

            val destination = receiver as Destination
            // Pop-up settings are only considered for a DestinationGraph, so any other destination
            // leaves only the animations set.
            if (destination is DestinationGraph) {
                val graph = captured as Router
                // The sequence starts at the destination itself, so the destination counts as its
                // own ancestor in the parent check below.
                val ancestors = generateSequence(
                    destination as Destination?,
                    RouteSteps.parentStep as (Destination) -> Destination?
                ).iterator()
                // Pop up to the start destination unless the destination is already an ancestor of the current one
                while (true) {
                    if (!ancestors.hasNext()) {
                        // A router with no graph throws IllegalStateException here, but only after
                        // no ancestor has matched.
                        val root = graph.graph
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        // From the root's start node, startStep is followed to the last element,
                        // whose id becomes popUpToId. If findNode returns null, the sequence is
                        // empty and last() throws NoSuchElementException.
                        val pop = generateSequence(
                            root.findNode(root.startDestinationId, true),
                            RouteSteps.startStep as (Destination) -> Destination?
                        ).last().id
                        val builder = PopUpToBuilder()
                        optionsBuilder.popUpToId = pop
                        // inclusive starts false and is then overwritten, together with saveState,
                        // by whatever defaultPopUpTo writes into a fresh PopUpToBuilder.
                        optionsBuilder.inclusive = false
                        RouteSteps.defaultPopUpTo.invoke(builder)
                        optionsBuilder.inclusive = builder.inclusive
                        optionsBuilder.saveState = builder.saveState
                        break
                    }
                    val ancestor = ancestors.next()
                    // When the current destination is null the right side is null, which no
                    // ancestor from this sequence equals, so the walk then runs to the pop-up
                    // branch.
                    val current = graph.currentDestination()
                    if (ancestor == current?.parent) break
                }
            }
            Unit
        }

        20 -> {
            val event = p1 as MotionEvent
            val actionMasked = event.actionMasked
            val interop = captured as TouchInterop
            // Only ACTION_DOWN (0) sets the dispatch state from the handler's Boolean result.
            // Later events still reach the handler but leave the state unchanged.
            if (actionMasked == 0) {
                val state = if (interop.onTouchEvent.invoke(event) as Boolean) DispatchState.Dispatching
                else DispatchState.NotDispatching
                (receiver as TouchFilterState).dispatchState = state
            } else {
                interop.onTouchEvent.invoke(event)
            }
            Unit
        }

        21 -> {
            p1 as EffectScope
            val navController = receiver as NavigationController
            val entry = captured as BackStackEntry
            // Only the disposer is built here, and nothing is registered with the controller while
            // the effect is active.
            EffectDisposer(4, navController, entry)
        }

        22 -> {
            p1 as EffectScope
            val entry = receiver as BackStackEntry
            val provider = captured as SnapshotList
            // The observer is attached to the entry's lifecycle now, and the same entry and
            // observer go to EffectDisposer kind 5.
            val observer = EntryObserver(0, provider, entry)
            entry.lifecycle.addObserver(observer)
            EffectDisposer(5, entry, observer)
        }

        23 -> {
            val text = p1 as EditValue
            // A character is kept only when CharFilters.allowed returns true for it. For example,
            // a filter that accepts digits turns "12a3" into "123".
            val valid = CharFilters.allowed

            val source = text.text.plain
            val builder = StringBuilder()
            for (i in 0 until source.length) {
                val ch = source[i]
                if (valid.invoke(ch) as Boolean) {
                    builder.append(ch)
                }
            }
            val transformedText = builder.toString()

            val original = text.text
            // The selection, and the composition below, are recomputed from the original
            // unfiltered text together with the same filter, not from the filtered string.
            val newSelection = com.bumptech.glide.c_2.j(text.selection, original.plain, valid)

            val composition = text.composition
            // A null composition stays null instead of being mapped.
            val newComposition = if (composition != null) {
                TextRange(com.bumptech.glide.c_2.j(composition.packed, original.plain, valid))
            } else {
                null
            }

            val result = EditValue(AnnotatedText(transformedText), newSelection, newComposition)

            val state = captured as MutableValue
            // As in kind 10, the state is written first and the callback reads the text back from
            // it.
            state.setValue(result)

            (receiver as Function1<Any?, Any?>).invoke((state.getValue() as EditValue).text.plain)
            Unit
        }

        24 -> {
            // A null result from form.b() is treated as empty text, which selects the first format
            // id.
            val form = p1 as ManualEntryState
            val maskedString =
                form.b() ?: ""
            // The receiver string is the value the masked text must equal. The chosen id, or null
            // when both checks pass, is handed to d wrapped in StateSetLambda kind 18.
            val confirmation = receiver as String
            val formatError =
                when {
                    maskedString.isEmpty() -> 2131821203
                    // Lengths from 1 to 17 pass the format check, and a length of 18 or more
                    // selects the second id.
                    maskedString.length > 17 -> 2131821204
                    else -> null
                }
            // The mismatch error only applies once the account number itself is valid
            val error = if (formatError == null && maskedString != confirmation) 2131821202 else null
            (captured as ManualEntryViewModel)
                .d(StateSetLambda(error, 18))
            Unit
        }

        25 -> {
            val index = (p1 as Number).toInt()
            // An index outside the list throws before the receiver is called.
            val item = (captured as List<*>)[index]
            (receiver as Function1<Any?, Any?>).invoke(item)
            Unit
        }

        26 -> {
            val index = (p1 as Number).toInt()
            // The annotations tagged "URL" are looked up with start and end both set to the index,
            // and all of them are passed to the handler together.
            val links = (captured as AnnotatedText).annotations(index, index, "URL")
            (receiver as LinkHandler).invoke(links)
            Unit
        }

        27 -> {
            p1 as Boolean
            // The Boolean argument is only cast. The new value is the negation of the captured
            // state, so each call flips what the state holds, for example true to false.
            val expanded = ((captured as MutableValue).getValue() as Boolean).not()
            (receiver as ExpandToggleModel).expanded.update(null, expanded)
            Unit
        }

        28 -> {
            p1 as EffectScope
            val holder = receiver as InsetsHolder
            val view = captured as View
            // The listener is installed only on the first access, when accessCount is 0. Later
            // calls only count up, so the view gets one listener however many effects share the
            // holder.
            if (holder.accessCount == 0) {
                val listener = holder.insetsListener
                ViewListeners.setInsetsListener(view, listener)
                // An unattached view gets no insets request here, and the same listener is also
                // registered for attach-state changes and as the animation callback.
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                ViewSupport.setAnimationCallback(view, listener)
            }

            holder.accessCount += 1
            // Every access, first or not, increments the count and returns EffectDisposer kind 7
            // holding the holder and the view.
            EffectDisposer(7, holder, view)
        }

        else -> {
            // Any kind other than 0 to 28 lands here and places every placeable of each measured
            // item into the PlacingScope.
            val scope = p1 as PlacingScope
            val items = receiver as ArrayList<*>
            val size = items.size
            for (i in 0 until size) {
                val item = items[i] as MeasuredItem
                // An item whose mainAxisOffset is still Int.MIN_VALUE has not been positioned, and
                // placing it throws IllegalArgumentException.
                if (item.mainAxisOffset == Int.MIN_VALUE) {
                    throw IllegalArgumentException("position() should be called first")
                }
                val placeables = item.placeables
                val count = placeables.size
                for (index in 0 until count) {
                    val placeable = placeables[index] as PlacedItem
                    // The lower bound is the item's minimum moved back by the placeable height, so
                    // a minimum of 0 and a height of 40 give -40. The upper bound is the item's
                    // maximum unchanged.
                    val minOffset = item.minMainAxisOffset - placeable.height
                    val maxOffset = item.maxMainAxisOffset
                    var offset = item.offset
                    val key = item.key
                    val animation: ItemPlacementAnimation? = item.animator.getAnimation(index, key)
                    val layer: DrawLayer?
                    if (animation != null) {
                        val target = OffsetValue.plus(
                            offset, (animation.placementDelta.getValue() as OffsetValue).packed
                        )
                        // Only the low 32 bits of each packed offset are compared, so a packed
                        // value whose low half is 300 gives position 300.
                        val startPosition = (offset and 0xffffffffL).toInt()
                        val targetPosition = (target and 0xffffffffL).toInt()
                        // Cancel the animation when the item stays entirely outside the visible bounds
                        if ((startPosition <= minOffset && targetPosition <= minOffset ||
                                startPosition >= maxOffset && targetPosition >= maxOffset) &&
                            animation.isPlacementRunning.getValue() as Boolean
                        ) {
                            // Cancellation is launched on the animation's own scope, and this pass
                            // still places the item at the animated target with the animation's
                            // layer.
                            CoroutineBuilders.launch(animation.coroutineScope, null, CancelAnimationBlock(animation, null), 3)
                        }
                        layer = animation.layer
                        offset = target
                    } else {
                        layer = null
                    }
                    // visualOffset is added after any animation delta, and the sum is stored back
                    // on the animation as finalOffset.
                    val finalOffset = OffsetValue.plus(offset, item.visualOffset)
                    if (animation != null) {
                        animation.finalOffset = finalOffset
                    }
                    // Items with a layer are prepared and then placed through that layer at
                    // finalOffset plus the placeable's apparentOffset, while the others go through
                    // placeRelativeOffset at finalOffset.
                    if (layer != null) {
                        PlacingScope.prepare(scope, placeable)
                        placeable.placeWithLayer(OffsetValue.plus(finalOffset, placeable.apparentOffset), 0f, layer)
                    } else {
                        PlacingScope.placeRelativeOffset(scope, placeable, finalOffset)
                    }
                }
            }

            (captured as MutableValue).getValue()
            Unit
        }
    }
}
