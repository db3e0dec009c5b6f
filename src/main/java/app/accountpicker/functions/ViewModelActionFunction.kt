/*
 * Runs one of nine actions against the bound receiver of a function reference, picked by the index
 * stored as kind at construction. Kind 0 treats the receiver as a NodeScope and settles focus
 * state. It walks up from the active node through its ancestors, gives each pending event node a
 * state, marks the rest inactive and then clears the pending sets. Kinds 1 to 6 act on an
 * AccountPickerViewModel by launching jobs, tracking an event, updating state or navigating. Kind
 * 7 and every other value navigate from an AttachPaymentViewModel. Each branch casts the receiver,
 * so a receiver of the wrong type fails with a cast error.
 */
package app.accountpicker.functions

import analytics.AnalyticsEvent
import analytics.EventMetadata
import checks.Checks
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentViewModel
import coroutines.CoroutineBuilders
import kotlin.jvm.internal.FunctionReferenceImpl
import modifier.ChainNode
import navigation.AlternateDestination
import navigation.Destinations
import navigation.Navigator
import navigation.PrimaryDestination
import node.NodeHelpers
import node.TreeNode
import picker.ErrorHandlers
import picker.LoadAccountsJob
import picker.PickerActionJob
import picker.PickerStateAction
import picker.ReloadAction
import picker.SubmitAccountsJob
import viewmodel.StateViewModel

/**
 * Bound function reference whose [invoke] runs the action picked by [kind].
 */
class ViewModelActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,

    index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Fixed once from the constructor's index. Every invoke dispatches on it, and any value above
     * 7 or below 0 falls to the last branch.
     */
    val kind = index
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val scope = receiver as NodeScope
                val focusOwner = scope.owner
                val activeNode = focusOwner.activeNode
                val targetNodes = scope.targetNodes
                val eventNodes = scope.eventNodes
                // With no active node, every pending event node is set inactive. When an active
                // node exists but is not attached, neither branch runs, and the sets are cleared
                // further down without any state change.
                if (activeNode == null) {
                    // Walks the set's control bytes and marks every stored event node inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group is skipped only when every byte has its top bit set and its
                            // lowest bit clear; such a group has no byte below 128, so no element
                            // would be touched anyway.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group but the last visits 8 slots. Below lastGroup the
                                // shifted sign bit is 0, giving 8; at lastGroup it is 1, giving 7,
                                // and the loop then stops. With metadata of size 3, lastGroup is
                                // 1, so group 0 visits 8 slots and group 1 visits 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A byte below 128 marks a filled slot. Its element sits at
                                    // group times 8 plus slot, so group 1, slot 2 gives index 10.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as StateUpdater).applyState(FocusStatus.Inactive)
                                    }
                                    // Shifting right by 8 brings the next slot's byte to the low
                                    // end.
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeNode.attached) {
                    // The invalidation runs before the focus state is read on the next line, so
                    // that read happens after it.
                    if (targetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus()
                    }
                    val focusState = activeNode.focusState()
                    if (!activeNode.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the active node's own chain entry and its owner node. The
                    // count tracks how many nodes with bit 1024 in their kind set have been
                    // passed.
                    var current: ChainNode? = activeNode.node
                    var nearestAncestorFocusTarget: TreeNode? = NodeHelpers.ownerNode(activeNode)
                    var activeParentCount: Int = 0
                    while (nearestAncestorFocusTarget != null) {
                        // An owner node whose head's child kind set shares no bit with 5120 is
                        // skipped whole, and the walk moves on to its parent's tail.
                        if ((nearestAncestorFocusTarget.nodes.head.childKindSet and 5120) != 0) {
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 5120) != 0) {
                                    // The first node with bit 1024 leaves the count at 1 and
                                    // receives the active node's state. Each later one pushes the
                                    // count above 1 and gets ActiveParent.
                                    if ((kindSet and 1024) != 0) {
                                        activeParentCount++
                                    }
                                    if (current is StateUpdater && eventNodes.contains(current)) {
                                        if (activeParentCount <= 1) {
                                            current.applyState(focusState)
                                        } else {
                                            current.applyState(FocusStatus.ActiveParent)
                                        }
                                        // Removing the node here keeps the sweep below from
                                        // overwriting the state just applied with Inactive.
                                        eventNodes.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // The walk moves to the parent owner node and restarts from that node's
                        // tail. It keeps climbing until no parent is left.
                        nearestAncestorFocusTarget = nearestAncestorFocusTarget.parentNode()
                        current = nearestAncestorFocusTarget?.nodes?.tail
                    }
                    // Event nodes not reached from the active node become inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as StateUpdater).applyState(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Focus is reset when nothing is active afterwards or the root ended up Inactive.
                if (focusOwner.activeNode == null || focusOwner.rootNode.focusState() == FocusStatus.Inactive) {
                    focusOwner.resetFocus()
                }
                // Both pending sets are emptied and the flag cleared only after all updates, so
                // the next run starts from empty sets.
                targetNodes.clear()
                eventNodes.clear()
                scope.invalidationScheduled = false
                return Unit
            }

            1 -> {
                val viewModel = receiver as AccountPickerViewModel
                // Submission is started before the event is tracked and the state action runs.
                CoroutineBuilders.launch(viewModel.b, null, SubmitAccountsJob(viewModel, null), 3)
                // The event and its metadata are built, then tracked.
                val eventName = AnalyticsEvent.ACCOUNTS_SELECTED
                val metadata = EventMetadata(null, null, 0, 7)
                // Anything thrown while tracking is caught by runCatching and dropped, so the
                // state update below still runs.
                runCatching { viewModel.tracker.track(eventName, metadata) }
                viewModel.withState(PickerStateAction(viewModel, 1))
                return Unit
            }

            2 -> {
                val viewModel = receiver as AccountPickerViewModel
                // Kinds 1 and 2 differ in the index handed to PickerStateAction: 1 after
                // submitting, and 0 here without any job.
                viewModel.withState(PickerStateAction(viewModel, 0))
                return Unit
            }

            3 -> {
                val viewModel = receiver as AccountPickerViewModel
                // Kinds 3 and 4 build their route from the view model's l value and differ only in
                // primary versus alternate destination. Both pass 14 to navigate.
                val route = Destinations.route(PrimaryDestination, AccountPickerViewModel.l)
                Navigator.navigate(viewModel.i, route, 14)
                return Unit
            }

            4 -> {
                val viewModel = receiver as AccountPickerViewModel
                val route = Destinations.route(AlternateDestination, AccountPickerViewModel.l)
                Navigator.navigate(viewModel.i, route, 14)
                return Unit
            }

            5 -> {
                val viewModel = receiver as AccountPickerViewModel
                // The reload action goes through d before LoadAccountsJob runs with the default
                // error handlers.
                viewModel.d(ReloadAction)
                StateViewModel.execute(viewModel, LoadAccountsJob(viewModel, null), ErrorHandlers.Default)
                return Unit
            }

            6 -> {
                val viewModel = receiver as AccountPickerViewModel
                // Starts PickerActionJob with the same launch arguments as the submit path,
                // without tracking or any state change.
                CoroutineBuilders.launch(viewModel.b, null, PickerActionJob(viewModel, null), 3)
                return Unit
            }

            7 -> {
                // Kind 7 and the fallback mirror kinds 3 and 4 for an AttachPaymentViewModel,
                // using its j and n members.
                val viewModel = receiver as AttachPaymentViewModel
                val route = Destinations.route(PrimaryDestination, AttachPaymentViewModel.n)
                Navigator.navigate(viewModel.j, route, 14)
                return Unit
            }

            else -> {
                // Any kind other than 0 to 7 arrives here, so an unexpected index navigates to the
                // alternate destination instead of failing, unless the cast fails.
                val viewModel = receiver as AttachPaymentViewModel
                val route = Destinations.route(AlternateDestination, AttachPaymentViewModel.n)
                Navigator.navigate(viewModel.j, route, 14)
                return Unit
            }

        }
    }
}
