/*
 * Each constructor packs its arguments into the same four untyped fields, and invoke casts them
 * back according to variant, so what a field holds depends on which constructor ran. The three
 * layouts are an async-state screen, a column of data rows with a divider and footer, and a modal
 * sheet with a spacer in its place when there is no modal. Every branch first checks whether it
 * may skip. Otherwise it opens and closes its groups in balanced pairs so the composer sees the
 * same structure each time.
 */
package app.connections

import androidx.compose.runtime.Composer
import app.consent.ui.SheetStateActionLambda
import async.Fail
import async.Loading
import async.Success
import async.Uninitialized
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import com.stripe.android.financialconnections.model.x_2
import components.CalloutModel
import components.CalloutRows
import errors.ErrorContent
import foundation.ContentState
import kotlinx.coroutines.CoroutineScope
import layout.ColumnPolicies
import layout.Spacers
import layout.Spacing
import loading.LoadingContent
import material.Dividers
import material.ModalSheetState
import measure.LayoutMaterializer
import model.AccessibleDataCallout
import node.NodeOps
import app.compose.ComposerImpl
import recompose.RecomposeHelper
import runtime.NodeUpdater
import sheets.ModalSheets
import theme.ThemeColors
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier

/**
 * Compose content lambdas for the save-to-Link verification screen, the accessible data
 * callout box and the partner auth modal bottom sheet, selected by [variant].
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda : Function3<Any, Composer, Int, Unit> {
    /**
     * Set by the constructor: 0 for the verification state, 1 for the callout list and 2 for
     * partner auth. Invoke sends any value other than 0 or 1 to the partner auth branch.
     */
    val variant: Int
    val subject: Any?
    val dependency: Any?
    val handler: Any?
    val changedBits: Int
    /**
     * Holds onError, the ModalSheetState or the footer content lambda, depending on the
     * constructor. Dependency and handler vary the same way, so each cast in invoke holds only for
     * its own variant.
     */
    val callback: Any?

    constructor(
        state: NetworkingSaveToLinkVerificationState,
        contentState: ContentState,
        click: Function0<Unit>,
        changedBits: Int,
        onError: Function1<Any?, Unit>,
    ) {
        variant = 0
        subject = state
        dependency = contentState
        handler = click
        this.changedBits = changedBits
        callback = onError
    }

    /**
     * Partner auth case: dependency gets the coroutine scope and callback gets the sheet state,
     * which invoke later combines into the dismiss action.
     */
    constructor(
        state: SharedPartnerAuthState,
        click: Function1<Any?, Unit>,
        changedBits: Int,
        scope: CoroutineScope,
        sheetState: ModalSheetState,
    ) {
        variant = 2
        subject = state
        handler = click
        this.changedBits = changedBits
        dependency = scope
        callback = sheetState
    }

    /**
     * Callout list case: handler holds the CalloutModel rather than a click lambda.
     */
    constructor(
        items: List<*>,
        callout: AccessibleDataCallout,
        model: CalloutModel,
        content: Function0<Unit>,
        changedBits: Int,
    ) {
        variant = 1
        subject = items
        dependency = callout
        handler = model
        callback = content
        this.changedBits = changedBits
    }

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped only when the masked flags equal 16 and the composer is
                // skipping. For example, changed 0x10 masks to 16 and may skip, while 0x11 masks
                // to 0x11 and always composes.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = subject as NetworkingSaveToLinkVerificationState
                    val payload = state.c()
                    // Uninitialized and Loading both show the loading content. Each of the four
                    // branches opens a replaceable group with its own key, so switching state
                    // replaces the previous branch's content.
                    if (payload == Uninitialized || payload is Loading<*>) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-1990075018)
                        LoadingContent.render(0, composerImpl)
                        composerImpl.endGroup(false)
                    } else if (payload is Success<*>) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-1990074965)
                        // This cast assumes a Success here always carries a VerificationPayload;
                        // any other value throws ClassCastException.
                        val data = payload.value as VerificationPayload
                        // The flags combine 0x208 with changedBits shifted left by three and
                        // masked by 0x1c00. For changedBits 0x380, that gives 0x1C00, so the flags
                        // are 0x1E08.
                        VerificationContent.render(
                            state.b(),
                            dependency as ContentState,
                            data,
                            handler as Function0<Unit>,
                            composerImpl,
                            0x208 or ((changedBits shl 3) and 0x1c00)
                        )
                        composerImpl.endGroup(false)
                    } else if (payload is Fail<*>) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-1990074695)
                        // For changedBits 0x1C00, shifting right by six and masking with 0x70
                        // gives 0x70, and adding 8 makes the flags 0x78.
                        ErrorContent.render(
                            payload.error,
                            callback as Function1<Any?, Unit>,
                            composerImpl,
                            ((changedBits shr 6) and 0x70) or 8
                        )
                        composerImpl.endGroup(false)
                    } else {
                        // Any other Async state emits an empty group and draws nothing.
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-1990074545)
                        composerImpl.endGroup(false)
                    }
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val spacing = Spacing.spacedBy(12)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-483455358)
                    val modifier = EmptyModifier
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.start, composerImpl, 6)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val factory = NodeOps.factory
                    val content = LayoutMaterializer.materializer(modifier)
                    composerImpl.startReusableNode()
                    // An existing node is reused when recomposing; a new one is created with the
                    // factory only while inserting.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.update(composerImpl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so an unchanged hash causes no node update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        RecomposeHelper.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RecomposeHelper.invokeMaterialized(0, content, NodeUpdater(composerImpl), composerImpl, 2058660585)
                    val items = subject as List<*>
                    val size = items.size
                    val callout = dependency as AccessibleDataCallout
                    // Five or more items collapse into one row whose count text is formatted with
                    // items.size; for 7 items, the argument is 7. Four items give four separate
                    // rows, and an empty list gives none.
                    if (size >= 5) {
                        composerImpl.startReplaceableGroup(1860759824)
                        val icon = callout.icon
                        val url = icon?.url
                        val countText = com.bumptech.glide.c_2.M(2131821183, arrayOf<Any>(items.size), composerImpl)
                        CalloutRows.row(callout.title, countText, url, composerImpl, 0, 0)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceableGroup(1860760173)
                        for (item in items as List<x_2>) {
                            val icon = callout.icon
                            val url = icon?.url
                            // The row title joins the non-null values of item.d and item.b() with
                            // a space, so when one is null, the other appears alone.
                            CalloutRows.row(
                                listOfNotNull(item.d, item.b()).joinToString(" "),
                                null,
                                url,
                                composerImpl,
                                0,
                                2
                            )
                        }
                        composerImpl.endGroup(false)
                    }
                    // The theme colors are read inside their own group, and the divider below uses
                    // their border color.
                    composerImpl.startReplaceableGroup(-2124194779)
                    val colors = composerImpl.consume(ThemeLocals.localColors) as ThemeColors
                    composerImpl.endGroup(false)
                    Dividers.divider(null, colors.borderColor, 0.0f, 0.0f, composerImpl, 0, 13)
                    // This is the same shift as in the error branch: changedBits 0x1C00 gives 0x78
                    // for the footer.
                    val flags = ((changedBits shr 6) and 0x70) or 8
                    CalloutRows.footer(handler as CalloutModel, callback as Function0<Unit>, composerImpl, flags)
                    // Closes the node and the groups opened for the column before this branch
                    // returns.
                    RecomposeHelper.endLayout(composerImpl, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A null modal draws no sheet. The unit value records whether a sheet was
                    // drawn, so the spacer decision is made after the group closes.
                    val modal = (subject as SharedPartnerAuthState).e()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1880500082)
                    val unit: Unit?
                    if (modal == null) {
                        unit = null
                    } else {
                        // The dismiss action captures the coroutine scope and the sheet state
                        // stored by the partner auth constructor.
                        val onDismiss = SheetStateActionLambda(dependency as CoroutineScope, callback as ModalSheetState, 6)
                        // For changedBits 0x380, shifting right by three and masking with 0x70
                        // gives 0x70, so the flags are 0x78.
                        val flags = ((changedBits shr 3) and 0x70) or 8
                        ModalSheets.content(modal, handler as Function1<Any?, Unit>, onDismiss, composerImpl, flags)
                        unit = Unit
                    }
                    composerImpl.endGroup(false)
                    // Only when no sheet was drawn does a spacer built from EmptyModifier and 16f
                    // take its place.
                    if (unit == null) {
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.k(EmptyModifier, 16f))
                    }
                }
            }
        }
    }
}
