/*
 * Function reference that keeps a receiver and a kind. On invoke it casts the receiver to the view
 * model or descriptor-flag object for that kind and runs the matching action on the two arguments.
 * The reflective name and signature passed to the superclass describe the reference only; invoke
 * ignores them and works purely from kind and receiver.
 */
package app.compose.lambdas

import actions.Launcher
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import decoding.Flags
import descriptors.ElementDescriptor
import institutions.SheetAction
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import mandate.MandateText
import signup.EmailLookupTask

class ViewModelRef(
    arity: Int,
    receiverValue: Any?,
    receiverClass: Class<*>,
    functionName: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiverValue, receiverClass, functionName, signature, flags),
    Function2<Any?, Any?, Any?> {

    /**
     * Fills the reference metadata from kind. KIND_MANDATE_TEXT names updateMandateText on
     * BaseSheetViewModel, and every other kind, including 0 and 3, names onEmailEntered on
     * NetworkingLinkSignupViewModel.
     */
    constructor(receiverValue: Any?, kind: Int) : this(
        2,
        receiverValue,
        if (kind == KIND_MANDATE_TEXT) BaseSheetViewModel::class.java
            else NetworkingLinkSignupViewModel::class.java,
        if (kind == KIND_MANDATE_TEXT) "updateMandateText" else "onEmailEntered",
        if (kind == KIND_MANDATE_TEXT) "updateMandateText(Ljava/lang/String;Z)V"
        else "onEmailEntered(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
        kind,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Passes PickerStateUpdate.onSelect to d before launching SelectInstitutionTask, so that
        // update comes first. The task gets the result and the animation flag.
        KIND_INSTITUTION_SEARCH -> {
            val result = p1 as SheetAction
            val isAnimation = p2 as Boolean
            val viewModel = receiver as InstitutionPickerViewModel
            viewModel.d(PickerStateUpdate.onSelect)
            Launcher.execute(
                viewModel,
                SelectInstitutionTask(viewModel, isAnimation, result, null),
                PickerProperties.selectResult,
            )
            Unit
        }
        KIND_EMAIL_ENTERED -> {
            val email = p1 as String?
            val continuation = p2 as Continuation<Unit>?
            val viewModel = receiver as NetworkingLinkSignupViewModel
            viewModel.d(com.stripe.android.financialconnections.features.networkinglinksignup.n_2(email))
            // Even a null email goes through d first, then takes the else path instead of starting
            // a lookup. A non-null email is logged, and the lookup job is passed to p.F.
            if (email != null) {
                viewModel.o.b("VALID EMAIL ADDRESS $email.")
                val job = Launcher.execute(
                    viewModel,
                    EmailLookupTask(viewModel, email, null),
                    com.stripe.android.financialconnections.features.networkinglinksignup.o_2.a_3,
                )
                viewModel.p.F(job)
            } else {
                viewModel.d(com.stripe.android.financialconnections.features.networkinglinksignup.p_2.a)
            }
            Unit
        }
        KIND_MANDATE_TEXT -> {
            val text = p1 as String?
            val force = p2 as Boolean
            val viewModel = receiver as BaseSheetViewModel
            // A null text passes null to M.j; otherwise the text is wrapped with force into a
            // MandateText.
            viewModel.M.j(text?.let { MandateText(it, force) })
            Unit
        }
        else -> {
            // Reached by any kind outside 0 to 2. For example, a non-optional element at index 2
            // whose descriptor is nullable gives true, which is both stored on the receiver and
            // returned.
            val value = p1 as ElementDescriptor
            val index = (p2 as Number).toInt()
            val root = receiver as Flags
            // Set when the element is required but its descriptor accepts null.
            val requiredNullable = !value.isOptionalAt(index) && value.elementAt(index).isNullable()
            root.requiredNullable = requiredNullable
            requiredNullable
        }
    }

    companion object {
        private const val KIND_INSTITUTION_SEARCH = 0
        private const val KIND_EMAIL_ENTERED = 1
        private const val KIND_MANDATE_TEXT = 2
    }
}
