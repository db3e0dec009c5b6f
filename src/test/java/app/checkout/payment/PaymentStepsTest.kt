/*
 * Tests the steps that create, attach, confirm and load saved payment methods in PaymentViewModel,
 * running each suspend step directly against an in-memory PaymentService. The view model keeps a
 * back stack of screens; each test seeds that stack, runs one step or action, and compares the
 * whole stack, so effects on screens below the top are checked too. Main is swapped for an
 * unconfined test dispatcher before each test and restored after, so work sent to Main finishes
 * before the assertions. Robolectric supplies the application resources the view model is built
 * with.
 */
package app.checkout.payment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import errors.ErrorConfig
import forms.FormEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentmethod.ComposeView2
import paymentmethod.CreateParams
import paymentservice.PaymentService
import repository.PaymentRepository
import selection.SavedSelection
import selection.SelectionEvent
import setup.PaymentSetupPayload

@RunWith(RobolectricTestRunner::class)
class PaymentStepsTest {
    private val service = PaymentService()
    private val vm = PaymentViewModel(RuntimeEnvironment.getApplication().resources, service, ErrorConfig("Try again"))
    private val card = CreateParams("card", "12/30")
    /**
     * The method that creating card is expected to yield; the create and result tests compare
     * against it.
     */
    private val pm = ComposeView2("pm_1", "card", "12/30")
    /**
     * The form on top of the stack in most tests, shown mid-submit with the card data.
     */
    private val form = FormScreen(FormState(card), isProcessing = true)

    @Before fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun onForm() { vm.backStack.value = listOf(SavedMethodsScreen(), form) }
    /**
     * Creates card in the service and attaches it, so later loads list pm.
     */
    private fun saved() = service.attachPaymentMethod(service.createPaymentMethod(card).getOrThrow().id!!)
    /**
     * The stack a successful save leaves: one saved-methods screen with the new method listed,
     * selected and announced.
     */
    private fun shownFirst(pm: ComposeView2) = listOf(SavedMethodsScreen(listOf(pm), SavedSelection(pm, null), "Payment method added"))

    @Test
    fun createAttachesTheNewMethodAndShowsItFirstAndSelected() {
        // With setup intents unavailable, creation must still finish: the form is popped and
        // nothing stays pending.
        service.canCreateSetupIntents = false
        onForm()
        runBlocking { CreatePaymentMethodLambda(vm, card)(this) }
        assertEquals(shownFirst(pm), vm.backStack.value)
        assertEquals(null, vm.pendingPaymentMethod)
    }

    @Test
    fun createFailureIsLoggedAndShownOnEveryForm() {
        // A processing form below the saved-methods screen checks that a failure reaches every
        // form, not only the top one.
        vm.backStack.value = listOf(FormScreen(isProcessing = true), SavedMethodsScreen(), form)
        runBlocking { CreatePaymentMethodLambda(vm, CreateParams("cash"))(this) }
        val error = "Unsupported payment method type: cash"
        assertEquals(listOf("Failed to create payment method for cash"), vm.logger.errors)
        // Each form loses its processing flag and gets the error; the top form, which holds card
        // data, is also re-enabled.
        assertEquals(listOf(FormScreen(error = error), SavedMethodsScreen(), FormScreen(FormState(card), error, enabled = true)), vm.backStack.value)
    }

    @Test
    fun setupStepShowsTheServiceErrorForAnUnknownMethod() {
        onForm()
        // pm was never created in the service, so the setup step fails and the top form shows the
        // service's message with processing cleared.
        runBlocking { ContinuationForPaymentSetup(vm)(pm) }
        assertEquals(form.copy(error = "No such payment method: pm_1", isProcessing = false), vm.currentScreen.value)
    }

    @Test
    fun updateStepSavesOnlyThroughAnApprovedSetupIntent() {
        onForm()
        // Without approved setup intents the update step stops with an authentication error; after
        // approval the same call saves pm.
        runBlocking { ContinuationForPaymentUpdate(vm)(pm) }
        assertEquals("The setup intent was not authenticated", (vm.currentScreen.value as FormScreen).error)
        service.intentsApproved = true
        runBlocking { ContinuationForPaymentUpdate(vm)(pm) }
        assertEquals(shownFirst(pm), vm.backStack.value)
    }

    @Test
    fun createStepConfirmsTheIntent() {
        service.intentsApproved = true
        // createSetupIntent wraps the client secret in a PaymentSuccess; that secret then
        // retrieves the intent to confirm.
        val secret = (service.createSetupIntent() as PaymentSuccess).value as String
        val intent = service.retrieveSetupIntent(secret)
        assertEquals("succeeded", runBlocking { ContinuationForPaymentCreate(vm)(intent, secret, pm) }.getOrThrow().status)
    }

    @Test
    fun resultStepCreatesTheMethod() {
        // The result step creates card and returns the created method, equal to pm.
        assertEquals(pm, runBlocking { ContinuationForPaymentResult(vm)(card) }.getOrThrow())
    }

    @Test
    fun waitStepLoadsTheSavedMethods() {
        saved()
        onForm()
        // The wait step reloads saved methods and replaces the stack with one saved-methods
        // screen; SuspendAction does the same from a fresh form stack.
        runBlocking { ContinuationForPaymentWait(vm)() }
        assertEquals(listOf(SavedMethodsScreen(listOf(pm))), vm.backStack.value)
        onForm()
        runBlocking { SuspendAction(vm)(this) }
        assertEquals(listOf(SavedMethodsScreen(listOf(pm))), vm.backStack.value)
    }

    @Test
    fun updatingAMethodReplacesItOnlyOnTheSavedMethodsScreen() {
        saved()
        val edited = pm.copy(details = "01/31")
        onForm()
        // An update while the form is on top changes nothing.
        vm.handleAction(PaymentMethodAction(edited))
        assertEquals(form, vm.currentScreen.value)
        vm.backStack.value = listOf(SavedMethodsScreen(listOf(pm)))
        vm.handleAction(PaymentMethodAction(edited))
        // An unknown id keeps the replaced list and adds the service error to that screen.
        vm.handleAction(PaymentMethodAction(ComposeView2("pm_9", "card")))
        assertEquals(SavedMethodsScreen(listOf(edited), error = "No such payment method: pm_9"), vm.currentScreen.value)
    }

    @Test
    fun actionLambdaHandsEachInputToTheViewModel() {
        onForm()
        // Indices 2, 4 and 5 change the saved-methods screen even though the form is on top, while
        // 3 resets the form's state; index 1 hands back a screen equal to its input.
        ViewModelActionLambda(vm, 2)(SelectionEvent(SavedSelection(pm, null)))
        ViewModelActionLambda(vm, 3)(FormEvent(null))
        ViewModelActionLambda(vm, 4)({ s: SavedMethodsScreen -> s.copy(paymentMethods = listOf(pm)) })
        ViewModelActionLambda(vm, 5)("Saved")
        assertEquals(listOf(SavedMethodsScreen(listOf(pm), SavedSelection(pm, null), "Saved"), form.copy(FormState())), vm.backStack.value)
        assertEquals(SavedMethodsScreen(), ViewModelActionLambda(vm, 1)(SavedMethodsScreen()))
    }

    @Test
    fun requestLambdaHandsEveryEventToTheRequest() {
        val request = PaymentSetupPayload()
        // Every value the repository's flow emits reaches the request, in order.
        runBlocking { PaymentRequestLambda(PaymentRepository(flowOf("a", "b")), request)(this) }
        assertEquals(listOf("a", "b"), request.events)
    }

    @Test(expected = IllegalStateException::class)
    fun failingFactoryBuildsNoViewModel() {
        // Getting the view model through FailingViewModelFactory throws, so no PaymentViewModel is
        // made.
        ViewModelProvider.create(ViewModelStore(), FailingViewModelFactory)[PaymentViewModel::class]
    }
}
