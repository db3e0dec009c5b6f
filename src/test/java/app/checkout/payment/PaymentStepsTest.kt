package app.checkout.payment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import errors.ErrorConfig
import forms.FormEvent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    private val vm = PaymentViewModel(RuntimeEnvironment.getApplication().resources, service, ErrorConfig("Something went wrong"))
    private val card = CreateParams("card", "12/30")

    @Before fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun onForm(params: CreateParams?) { vm.backStack.value = listOf(SavedMethodsScreen(), FormScreen(FormState(params), isProcessing = true)) }
    private fun created() = service.createPaymentMethod(card).getOrThrow()

    @Test
    fun createAttachesTheNewMethodAndShowsItFirstAndSelected() {
        service.canCreateSetupIntents = false
        onForm(card)
        runBlocking { CreatePaymentMethodLambda(vm, card)(this) }
        val pm = ComposeView2("pm_1", "card", "12/30")
        assertEquals(listOf(SavedMethodsScreen(listOf(pm), SavedSelection(pm, null), "Payment method added")), vm.backStack.value)
        assertNull(vm.pendingPaymentMethod)
        assertEquals(listOf(pm), service.paymentMethods().getOrThrow())
    }

    @Test
    fun createFailureIsLoggedAndShownOnEveryForm() {
        vm.backStack.value = listOf(FormScreen(isProcessing = true), SavedMethodsScreen(), FormScreen(FormState(card)))
        runBlocking { CreatePaymentMethodLambda(vm, CreateParams("bitcoin"))(this) }
        val error = "Unsupported payment method type: bitcoin"
        assertEquals(listOf("Failed to create payment method for bitcoin"), vm.logger.errors)
        assertEquals(listOf(FormScreen(error = error), SavedMethodsScreen(), FormScreen(FormState(card), error, enabled = true)), vm.backStack.value)
    }

    @Test
    fun setupStepShowsTheServiceErrorForAnUnknownMethod() {
        onForm(card)
        runBlocking { ContinuationForPaymentSetup(vm)(ComposeView2("pm_9", "card")) }
        assertEquals(FormScreen(FormState(card), "No such payment method: pm_9"), vm.currentScreen.value)
    }

    @Test
    fun updateStepSavesOnlyThroughAnApprovedSetupIntent() {
        val pm = created()
        onForm(card)
        runBlocking { ContinuationForPaymentUpdate(vm)(pm) }
        assertEquals(FormScreen(FormState(card), "The setup intent was not authenticated"), vm.currentScreen.value)
        service.canCreateSetupIntents = false
        runBlocking { ContinuationForPaymentUpdate(vm)(pm) }
        assertEquals("Setup intents are not available", (vm.currentScreen.value as FormScreen).error)
        service.canCreateSetupIntents = true
        service.intentsApproved = true
        runBlocking { ContinuationForPaymentUpdate(vm)(pm) }
        assertEquals(listOf(SavedMethodsScreen(listOf(pm), SavedSelection(pm, null), "Payment method added")), vm.backStack.value)
    }

    @Test
    fun createStepConfirmsTheIntentOnlyOnceApproved() {
        val pm = created()
        val secret = (service.createSetupIntent() as PaymentSuccess).value as String
        val intent = service.retrieveSetupIntent(secret)
        assertTrue(runBlocking { ContinuationForPaymentCreate(vm)(intent, secret, pm) }.isFailure)
        service.intentsApproved = true
        assertEquals("succeeded", runBlocking { ContinuationForPaymentCreate(vm)(intent, secret, pm) }.getOrThrow().status)
    }

    @Test
    fun resultStepCreatesTheMethod() {
        assertEquals(ComposeView2("pm_1", "card", "12/30"), runBlocking { ContinuationForPaymentResult(vm)(card) }.getOrThrow())
    }

    @Test
    fun waitStepLoadsTheSavedMethods() {
        val pm = created()
        service.attachPaymentMethod(pm.id!!)
        onForm(null)
        runBlocking { ContinuationForPaymentWait(vm)() }
        assertEquals(listOf(SavedMethodsScreen(listOf(pm))), vm.backStack.value)
        onForm(null)
        runBlocking { SuspendAction(vm)(this) }
        assertEquals(listOf(SavedMethodsScreen(listOf(pm))), vm.backStack.value)
    }

    @Test
    fun updatingAMethodReplacesItOnlyOnTheSavedMethodsScreen() {
        val pm = created()
        service.attachPaymentMethod(pm.id!!)
        vm.backStack.value = listOf(SavedMethodsScreen(listOf(pm)))
        vm.handleAction(PaymentMethodAction(pm.copy(details = "01/31")))
        assertEquals(SavedMethodsScreen(listOf(pm.copy(details = "01/31"))), vm.currentScreen.value)
        vm.backStack.value = listOf(SavedMethodsScreen(listOf(pm)), FormScreen())
        vm.handleAction(PaymentMethodAction(pm.copy(details = "02/32")))
        assertEquals(listOf(SavedMethodsScreen(listOf(pm)), FormScreen()), vm.backStack.value)
        vm.backStack.value = listOf(SavedMethodsScreen())
        vm.handleAction(PaymentMethodAction(ComposeView2("pm_9", "card")))
        assertEquals(SavedMethodsScreen(error = "No such payment method: pm_9"), vm.currentScreen.value)
    }

    @Test
    fun actionLambdaHandsEachInputToTheViewModel() {
        val pm = ComposeView2("pm_1", "card")
        onForm(null)
        ViewModelActionLambda(vm, 2)(SelectionEvent(SavedSelection(pm, null)))
        ViewModelActionLambda(vm, 3)(FormEvent(card))
        ViewModelActionLambda(vm, 4)({ s: SavedMethodsScreen -> s.copy(paymentMethods = listOf(pm)) })
        ViewModelActionLambda(vm, 5)("Saved")
        assertEquals(listOf(SavedMethodsScreen(listOf(pm), SavedSelection(pm, null), "Saved"), FormScreen(FormState(card), isProcessing = true, enabled = true)), vm.backStack.value)
        assertEquals(SavedMethodsScreen(), ViewModelActionLambda(vm, 1)(SavedMethodsScreen()))
    }

    @Test
    fun requestLambdaHandsEveryEventToTheRequest() {
        val request = PaymentSetupPayload()
        runBlocking { PaymentRequestLambda(PaymentRepository(flowOf("a", "b")), request)(this) }
        assertEquals(listOf("a", "b"), request.events)
    }

    @Test(expected = IllegalStateException::class)
    fun failingFactoryBuildsNoViewModel() {
        ViewModelProvider.create(ViewModelStore(), FailingViewModelFactory)[PaymentViewModel::class]
    }
}
