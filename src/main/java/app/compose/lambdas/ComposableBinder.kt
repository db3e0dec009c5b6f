/*
 * Packs the arguments of one of five composable render calls into a kind code, one boolean and ten
 * untyped slots, and replays that call when Compose invokes it as a two-argument lambda. Each
 * constructor decides which argument goes into which slot, and the matching branch of invoke casts
 * the slots back in that same layout, so a constructor and its branch must change together. The
 * first invoke argument must be the Composer, and the second is never read. Every branch passes a
 * fixed changed value through ChangedFlags.update rather than the changed argument its constructor
 * received.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import args.Args
import config.ViewConfig
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback
import app.consent.ui.ConsentEventHandler
import fields.ActionState
import fields.FieldKeys
import fields.InputFieldState
import fields.TrailingIcon
import fields.ValidationState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.Lambda
import networking.NetworkingInput
import app.ops.OperationBase
import panels.ProgressRenderers
import render.Renderers
import runtime.ChangedFlags
import screen.Content
import states.FormState
import states.GridState
import states.ListState
import states.SectionState

/**
 * Holds the stored call. The slots are typed Any?, so a slot holding the wrong type is only found
 * when invoke casts it, which throws ClassCastException during composition rather than at
 * construction.
 */
class ComposableBinder private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val tenth: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Builds the list, form and grid variants, and the caller's kind picks among them. Depending
     * on kind, state is later cast to ListState, FormState or GridState, so it must be that
     * subtype. reference goes into tenth, which all three branches cast to NetworkingInput.
     * changed is dropped.
     */
    constructor(
        config: ViewConfig,
        enabled: Boolean,
        state: SectionState,
        primaryField: InputFieldState,
        secondaryField: InputFieldState,
        trailingIcon: TrailingIcon,
        action: ActionState,
        keys: FieldKeys,
        validation: ValidationState,
        content: Content,
        reference: AdaptedFunctionReference,
        changed: Int,
        kind: Int,
    ) : this(
        kind,
        enabled,
        config,
        state,
        primaryField,
        secondaryField,
        trailingIcon,
        action,
        keys,
        validation,
        content,
        reference,
    )

    /**
     * Slot order differs from parameter order. inputsRow and outputsRow fill first and second, and
     * the three maps fill third to fifth. The KIND_PROGRESS branch reads them back in that
     * layout. changed is not stored, and the branch always passes fixed flags.
     */
    constructor(
        inputsMap: Pair<*, *>,
        outputsMap: Pair<*, *>,
        logsMap: Pair<*, *>,
        readOnly: Boolean,
        inputsRow: ConsentAction,
        outputsRow: ConsentAction,
        logsRow: ConsentEventHandler,
        statusRow: ConsentEventHandler,
        progressRow: ConsentEventHandler,
        events: ConsentDoneCallback,
        config: Args,
        changed: Int,
    ) : this(
        KIND_PROGRESS,
        readOnly,
        inputsRow,
        outputsRow,
        inputsMap,
        outputsMap,
        logsMap,
        logsRow,
        statusRow,
        progressRow,
        events,
        config,
    )

    /**
     * Stores the arguments in the order KIND_PICKER_LAYOUT reads them, with selectionEnabled as
     * flag. changed is dropped.
     */
    constructor(
        listOfAccounts: ConsentAction,
        uiState: ConsentAction,
        selectionEnabled: Boolean,
        title: String,
        state: ConsentEventHandler,
        selectedAccount: ViewModelRef,
        selectedAccounts: ConsentDoneCallback,
        onAccountSelected: InstitutionPickerOpener,
        onConfirm: ConsentDoneCallback,
        onAction: ConsentDoneCallback,
        onWalletClick: ConsentDoneCallback,
        changed: Int,
    ) : this(
        KIND_PICKER_LAYOUT,
        selectionEnabled,
        listOfAccounts,
        uiState,
        title,
        state,
        selectedAccount,
        selectedAccounts,
        onAccountSelected,
        onConfirm,
        onAction,
        onWalletClick,
    )

    /**
     * Casts p1 to Composer and dispatches on kind. Any kind other than 0 to 3 falls through to the
     * renderGrid branch, so an unknown kind passed to the first constructor renders a grid instead
     * of failing.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        when (kind) {
            // flag is passed as the third argument, between the two ConsentAction slots and the
            // title.
            KIND_PICKER_LAYOUT -> OperationBase.renderPickerLayout(
                first as ConsentAction,
                second as ConsentAction,
                flag,
                third as String,
                fourth as ConsentEventHandler,
                fifth as ViewModelRef,
                sixth as ConsentDoneCallback,
                seventh as InstitutionPickerOpener,
                eighth as ConsentDoneCallback,
                ninth as ConsentDoneCallback,
                tenth as ConsentDoneCallback,
                composer,
                ChangedFlags.update(73),
            )
            KIND_PROGRESS -> ProgressRenderers.renderProgress(
                third as Pair<*, *>,
                fourth as Pair<*, *>,
                fifth as Pair<*, *>,
                flag,
                first as ConsentAction,
                second as ConsentAction,
                sixth as ConsentEventHandler,
                seventh as ConsentEventHandler,
                eighth as ConsentEventHandler,
                ninth as ConsentDoneCallback,
                tenth as Args,
                composer,
                ChangedFlags.update(294913),
            )
            // The list, form and grid branches read the same slot layout and differ only in the
            // cast of second and in the fixed flags. List passes 1092915209, while form and grid
            // both pass 1092911113.
            KIND_LIST -> Renderers.renderList(
                first as ViewConfig,
                flag,
                second as ListState,
                third as InputFieldState,
                fourth as InputFieldState,
                fifth as TrailingIcon,
                sixth as ActionState,
                seventh as FieldKeys,
                eighth as ValidationState,
                ninth as Content,
                tenth as NetworkingInput,
                composer,
                ChangedFlags.update(1092915209),
            )
            KIND_FORM -> Renderers.renderForm(
                first as ViewConfig,
                flag,
                second as FormState,
                third as InputFieldState,
                fourth as InputFieldState,
                fifth as TrailingIcon,
                sixth as ActionState,
                seventh as FieldKeys,
                eighth as ValidationState,
                ninth as Content,
                tenth as NetworkingInput,
                composer,
                ChangedFlags.update(1092911113),
            )
            else -> Renderers.renderGrid(
                first as ViewConfig,
                flag,
                second as GridState,
                third as InputFieldState,
                fourth as InputFieldState,
                fifth as TrailingIcon,
                sixth as ActionState,
                seventh as FieldKeys,
                eighth as ValidationState,
                ninth as Content,
                tenth as NetworkingInput,
                composer,
                ChangedFlags.update(1092911113),
            )
        }
    }

    /**
     * There is no constant for the grid case; any kind outside these four reaches it.
     */
    companion object {
        private const val KIND_PICKER_LAYOUT = 0
        private const val KIND_PROGRESS = 1
        private const val KIND_LIST = 2
        private const val KIND_FORM = 3
    }
}
