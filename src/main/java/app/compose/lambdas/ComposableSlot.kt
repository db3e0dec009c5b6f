/*
 * Stores one of six composable render calls as a kind code, a boolean, a changed bit set and four
 * untyped slots, and replays the call when Compose invokes it with the Composer. Before
 * dispatching, invoke derives one changed value from the stored bits, so every branch gets the
 * same value for a given instance. Three constructors fix the slot layout for their own kinds. The
 * generic constructor takes the kind from the caller and serves the weighted-row, animated-content
 * and selection branches.
 */
package app.compose.lambdas

import app.accountpicker.functions.ViewModelActionFunction
import app.accountpicker.functions.ViewModelEventHandler
import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback
import dialog.DialogContent
import fields.FieldKeys
import forms.SubmitHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import media.ImageSource
import app.ops.OperationBase
import panels.Descriptors
import runtime.ChangedFlags
import textinput.TextFieldValue

class ComposableSlot private constructor(
    val kind: Int,
    val flag: Boolean,
    val changedBits: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * acknowledged becomes flag, and the four values are stored in the order
     * KIND_VERIFICATION_METHOD reads them.
     */
    constructor(
        method: MicrodepositVerificationMethod,
        email: String,
        acknowledged: Boolean,
        onOpenInbox: () -> Unit,
        onOpenSupport: () -> Unit,
        changedBits: Int,
    ) : this(KIND_VERIFICATION_METHOD, acknowledged, changedBits, method, email, onOpenInbox, onOpenSupport)

    /**
     * third and fourth must be FunctionReferenceImpl here, and the branch chosen by kind then
     * casts them to ConsentDoneCallback or to the selection handler types. Kind 0 needs a
     * TextFieldValue and a Function1 in first and second. Kind 1 needs a ConsentAction and a
     * ViewModelRef. Any kind outside 0 to 4 needs a List and a Set.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: FunctionReferenceImpl,
        fourth: FunctionReferenceImpl,
        flag: Boolean,
        changedBits: Int,
        kind: Int,
    ) : this(kind, flag, changedBits, first, second, third, fourth)

    /**
     * includeSubmit becomes flag, and extras goes into second, matching the argument order of
     * renderFormElements.
     */
    constructor(
        elements: Set<*>,
        includeSubmit: Boolean,
        extras: List<*>,
        handler: FieldKeys,
        onFormSubmit: SubmitHandler,
        changedBits: Int,
    ) : this(KIND_FORM_ELEMENTS, includeSubmit, changedBits, elements, extras, handler, onFormSubmit)

    /**
     * Here onPress goes into second and extras into third. The KIND_IMAGE_LIST branch
     * casts them back in that slot order, so reordering these arguments breaks the casts.
     */
    constructor(
        circular: Boolean,
        source: ImageSource,
        extras: List<*>,
        onPress: Function1<Any?, Any?>,
        handler: Function0<Unit>,
        changedBits: Int,
    ) : this(KIND_IMAGE_LIST, circular, changedBits, source, onPress, extras, handler)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // The low bit is always set before update: changedBits of 48 gives 49, and 49 stays 49.
        val changed = ChangedFlags.update(changedBits or 1)
        when (kind) {
            KIND_WEIGHTED_ROW -> OperationBase.renderWeightedRow(
                first as TextFieldValue,
                second as Function1<Any?, Any?>,
                third as ConsentDoneCallback,
                fourth as ConsentDoneCallback,
                flag,
                composer,
                changed,
            )
            KIND_ANIMATED_CONTENT -> OperationBase.renderAnimatedContent(
                first as ConsentAction,
                second as ViewModelRef,
                third as ConsentDoneCallback,
                fourth as ConsentDoneCallback,
                flag,
                composer,
                changed,
            )
            KIND_VERIFICATION_METHOD -> DialogContent.renderContent(
                first as MicrodepositVerificationMethod,
                second as String,
                flag,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                changed,
            )
            // flag is passed first here, as the circular argument.
            KIND_IMAGE_LIST -> com.bumptech.glide.d_2.b(
                flag,
                first as ImageSource,
                third as List<*>,
                second as Function1<Any?, Any?>,
                fourth as Function0<Unit>,
                composer,
                changed,
            )
            KIND_FORM_ELEMENTS -> OperationBase.renderFormElements(
                first as Set<*>,
                flag,
                second as List<*>,
                third as FieldKeys,
                fourth as SubmitHandler,
                composer,
                changed,
            )
            else -> Descriptors.renderSelection(
                first as List<*>,
                second as Set<*>,
                third as ViewModelEventHandler,
                fourth as ViewModelActionFunction,
                flag,
                composer,
                changed,
            )
        }
    }

    /**
     * Selection has no constant; every kind outside 0 to 4 reaches it.
     */
    companion object {
        private const val KIND_WEIGHTED_ROW = 0
        private const val KIND_ANIMATED_CONTENT = 1
        private const val KIND_VERIFICATION_METHOD = 2
        private const val KIND_IMAGE_LIST = 3
        private const val KIND_FORM_ELEMENTS = 4
    }
}
