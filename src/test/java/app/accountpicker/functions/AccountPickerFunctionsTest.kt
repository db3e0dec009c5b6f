/*
 * Tests function objects used by the account picker and its neighbours: focus-invalidation
 * batching, focus-request lambdas, delegate adapters, and the indexed action and event dispatchers
 * of several view models. ViewModelActionFunction and ViewModelEventHandler choose their behaviour
 * by the last constructor argument, so each test drives a receiver through a series of indices and
 * then checks the state that receiver recorded. JUnit makes a new instance per test method, so the
 * picker and its two accounts start fresh every time.
 */
package app.accountpicker.functions

import analytics.AnalyticsEvent
import callbacks.PropertyCallback
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentViewModel
import com.stripe.android.financialconnections.model.x_2
import elements.NavigationAction
import elements.SheetState
import elements.StateChange
import elements.StateHandler
import elements.TextFieldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import launcher.LaunchViewModel
import modifier.ChainNode
import node.ScrollKey
import node.TreeNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import scroll.ScrollAdapter
import selection.SelectionResult
import kotlin.jvm.internal.Ref

class AccountPickerFunctionsTest {
    private val accounts = listOf(x_2(), x_2())
    private val picker = AccountPickerViewModel(CoroutineScope(Dispatchers.Unconfined), accounts)

    /**
     * Only the receiver and the final index vary across tests; the index picks which behaviour
     * runs.
     */
    private fun action(receiver: Any?, index: Int) = ViewModelActionFunction(0, receiver, Any::class.java, "", "", 0, index)
    private fun handler(receiver: Any?, index: Int) = ViewModelEventHandler(1, receiver, Any::class.java, "", "", 0, index)

    @Test
    fun invalidationGivesEventNodesTheStateOfTheActiveTargetOrInactive() {
        val active = FocusTargetNode { it.enabled = true }
        val (inner, outer, away) = List(3) { FocusEventNode() }
        val root = FocusTargetNode().apply { state = FocusStatus.ActiveParent }
        TreeNode(TreeNode(null, outer, root), inner, ChainNode(2), active)
        val runs = ArrayList<() -> Any?>()
        val scope = NodeScope(FocusOwner(root), runs::add)
        // Four invalidations are queued, but runs holds a single entry, so they share one
        // scheduled pass.
        listOf(active, inner, outer, away).forEach(scope::scheduleInvalidation)
        assertTrue(active.requestFocus(7))
        scope.owner.activeNode = active
        // Inner, placed with the active target, becomes Active; outer, placed with the
        // ActiveParent root, becomes ActiveParent; away, in no tree, becomes Inactive.
        runs.single()()
        assertEquals(listOf(FocusStatus.Active, FocusStatus.ActiveParent, FocusStatus.Inactive), listOf(inner, outer, away).map { it.focusState })
        // After the pass the scheduled flag is cleared and processed nodes leave both queues, so
        // the next schedule adds a new pass, read below with runs.last().
        assertFalse(scope.invalidationScheduled || away in scope.eventNodes || active in scope.targetNodes)

        scope.owner.activeNode = null
        val nodes = List(12) { FocusEventNode() }
        nodes.forEach(scope::scheduleInvalidation)
        // A node taken off the queue before the pass is skipped and keeps its initial null state,
        // while the other eleven become Inactive because no node is active.
        scope.eventNodes.remove(nodes[3])
        runs.last()()
        assertEquals(nodes.map { if (it === nodes[3]) null else FocusStatus.Inactive }, nodes.map { it.focusState })
        assertEquals(FocusStatus.Active, root.state)
    }

    @Test
    fun focusRequestsFollowTheNodesProperties() {
        val exit = PropertyCallback { it }
        val node = FocusTargetNode { it.enabled = true; it.assignCompletionListener(PropertyCallback { null }); it.assignCompletionListener(exit) }
        val captured = Ref.ObjectRef<CallbackStore?>()
        // The lambda copies the node's callback store into the ref; the second
        // assignCompletionListener replaces the first, so exit is the one kept.
        CaptureStateLambda(captured, node)()
        assertSame(exit, captured.element!!.completionListener)
        // SECOND gives Unit and THIRD gives true; after these calls the enabled node is Active.
        assertEquals(Unit, ResultCheckLambda.SECOND(node))
        assertEquals(true, ResultCheckLambda.THIRD(node))
        assertEquals(FocusStatus.Active, node.state)
        val matches = Ref.ObjectRef<Boolean?>()
        // A default node, with no enabled flag set, makes the lambda store false.
        StoreBooleanResultLambda(matches, 4)(FocusTargetNode())
        assertEquals(false, matches.element)
        assertFalse(AlwaysFalseLambda())
    }

    @Test
    fun adaptersAreEqualByTheirDelegate() {
        val delegate = ScrollAdapter { it }
        // Equality and hashCode come from the wrapped delegate, so two adapters over one delegate
        // are equal and one over a different lambda is not.
        assertEquals(FunctionDelegateAdapter(delegate), FunctionDelegateAdapter(delegate))
        assertEquals(FunctionDelegateAdapter(delegate).hashCode(), delegate.hashCode())
        assertFalse(FunctionDelegateAdapter(delegate) == FunctionDelegateAdapter { it })
    }

    @Test
    fun pickerActionsSelectSubmitReloadAndTrack() {
        // Index 5 leaves the account list unchanged.
        action(picker, 5)()
        assertEquals(accounts, picker.state.accounts)
        // Indices 2 then 1 submit both accounts and log ACCOUNTS_SELECTED exactly once.
        action(picker, 2)()
        action(picker, 1)()
        assertEquals(accounts.toSet(), picker.state.submitted)
        assertEquals(listOf(AnalyticsEvent.ACCOUNTS_SELECTED), picker.tracker.events.map { it.first })
        action(picker, 6)()
        assertEquals(1, picker.state.actionsRun)
    }

    @Test
    fun navigationActionsGoToTheirDestinationFromTheirPane() {
        // Indices 3 and 4 go to the primary and alternate routes, and 7 and 8 do the same for the
        // attach view model; each route names its own pane as referrer.
        action(picker, 3)()
        action(picker, 4)()
        val attach = AttachPaymentViewModel()
        action(attach, 7)()
        action(attach, 8)()
        assertEquals(listOf("primary?referrer=account_picker", "alternate?referrer=account_picker"), picker.i.routes)
        assertEquals(listOf("primary?referrer=attach_payment", "alternate?referrer=attach_payment"), attach.j.routes)
    }

    @Test
    fun eventHandlersHandTheirEventOn() {
        val scroll = ScrollKey()
        val targets = List(2) { FocusTargetNode() }
        targets[0].node = scroll
        // The no-argument handler invalidates a target's scroll node only when it has one, so two
        // targets give one invalidation.
        targets.forEach { ViewModelEventHandler()(it) }
        assertEquals(1, scroll.invalidations)

        // Handing over accounts 1, 0, 1 adds account 1 and then removes it, leaving only account 0
        // selected.
        listOf(1, 0, 1).forEach { handler(picker, 1)(accounts[it]) }
        assertEquals(setOf(accounts[0]), picker.state.selected)

        // Main is swapped for an unconfined test dispatcher around the call so work the launcher
        // sends to Main runs at once; it is reset before asserting.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val launcher = LaunchViewModel()
        handler(launcher, 2)(SelectionResult("bank"))
        Dispatchers.resetMain()
        // The launch flag reads false afterwards and exactly one result, holding the picked value,
        // is recorded.
        assertEquals(listOf(false, "bank"), listOf(launcher.savedState["key_has_launched"], launcher.results.single().value))

        val sheet = SheetState()
        handler(sheet, 3)(true)
        assertTrue(sheet.touched && sheet.valueFlow.value == true)

        val field = TextFieldState(NavigationAction("+1"))
        // The value given to the field's NavigationAction goes before the typed text: +1 and 555
        // give +1555.
        handler(field, 4)("555")
        assertEquals("+1555", field.output.value)

        val states = StateHandler()
        // Index 9 stores the change as a key/value pair.
        handler(states, 9)(StateChange("country", "US"))
        assertEquals(mapOf("country" to "US"), states.values)
    }
}
