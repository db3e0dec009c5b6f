/*
 * Renders one entry of an institution list per call, looked up by index in the captured
 * institutions, with actions from the captured InstitutionCallbacks. Kind 0 builds a bordered,
 * clickable tile in a box layout node. The tile shows a remote logo when the institution has a
 * non-blank icon url and a placeholder otherwise. Any other kind hands the institution, its index
 * and a remembered callback to a result row. Both branches first merge the incoming change flags
 * with the composer's own checks of the scope and index, and skip the whole group when nothing
 * changed and the composer allows it.
 */
package app.compose.lambdas

import actions.ActionLambda
import androidx.compose.runtime.Composer
import basics.InteractionSources
import boxlayout.BoxPolicies
import collections.ComposeInlines
import components.ClickableModifierLambda
import composable.ComposableFactory
import graphics.SolidBrush
import griditems.GridItemScope
import handlers.CallbackLambda
import imageloader.LogoLoader
import images.RemoteImages
import institutionitems.InstitutionItems
import interaction.InteractionTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import layout.ScaleModes
import layoutmodifiers.LayoutMaterializer
import lazyitems.ListItemScope
import locals.ImageLocals
import model.Institution
import model.InstitutionImage
import nodes.NodeSetters
import platform.InspectorDefaults
import ripple.Ripples
import runtime.ComposerDefaults
import runtime.EmptyValue
import runtime.LocalKey
import runtime.LocalValueMap
import runtime.NodeUpdater
import runtime.RuntimeHelpers
import shapes.CornerShapes
import theme.ThemeColors
import theme.ThemeLocals
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.BorderModifiers

/**
 * Item content for institution lists: kind 0 draws a bordered, clickable logo tile,
 * any other kind a result row.
 */
class InstitutionListLambda(
    @JvmField val institutions: List<*>,
    @JvmField val callbacks: InstitutionCallbacks,
    ignored: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Receives the item scope, the index, the composer and the change flags. The index must lie
     * within institutions and the element must be an Institution, or the lookup or the cast
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                // (item scope, index, composer, changed flags) -> Unit
                val itemScope = scope as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var realChanged: Int
                // When the caller left the scope bits (mask 0xe) empty, the composer compares the
                // scope: 4 if it changed, 2 if not, OR-ed into the flags.
                if ((changed and 0xe) == 0) {
                    realChanged = (if (composer.changedValue(itemScope)) 4 else 2) or changed
                } else {
                    realChanged = changed
                }
                // Likewise, the index bits (mask 0x70) get 32 for a changed index or 16 for an
                // unchanged one.
                if ((changed and 0x70) == 0) {
                    realChanged = realChanged or (if (composer.changedInt(index)) 32 else 16)
                }
                // Skipping needs the masked flags to equal exactly 146. With changed 0 and nothing
                // different the flags are 2 or 16 = 18, so the body still runs. With changed 128
                // they become 146, and the group is skipped if the composer is skipping.
                if ((realChanged and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val institution = institutions[index] as Institution
                    // Only the scope bits are forwarded to the logo slot lambda.
                    val logoFlags = realChanged and 0xe
                    val alignment = Alignments.itemAlignment
                    val sized = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.d(EmptyModifier.instance, 80f),
                        1.0f
                    )
                    // The same 6f radius is used for the shape applied with the sized modifier and
                    // for the 1f border shape.
                    val cornerRadius = 6f
                    val modifier = com.bumptech.glide.c_2.o(sized, CornerShapes.rounded(cornerRadius))
                    val current = composer
                    current.startReplaceableGroup(-2124194779)
                    val colorsLocal: LocalKey = ThemeLocals.localColors
                    val colors = current.consume(colorsLocal) as ThemeColors
                    current.endGroup(false)
                    val borderColor = colors.borderColor
                    val borderShape = CornerShapes.rounded(cornerRadius)
                    val borderModifier = BorderModifiers.border(modifier, 1f, SolidBrush(borderColor), borderShape)

                    current.startReplaceableGroup(-492369756)
                    val slot = current.nextSlot()
                    val empty: EmptyValue = ComposerDefaults.empty
                    // A new interaction source is created when the slot holds the empty sentinel;
                    // otherwise the slot's value is used.
                    val interactionSource =
                        (if (slot === empty) InteractionSources.create(current) else slot) as InteractionTracker
                    current.endGroup(false)

                    current.startReplaceableGroup(-2124194779)
                    val rippleColors = current.consume(colorsLocal) as ThemeColors
                    current.endGroup(false)
                    // The ripple takes its color from the theme colors read just above.
                    val rippleIndication = Ripples.rememberRipple(0.0f, rippleColors.rippleColor, current, 0, 3)
                    current.startReplaceableGroup(511388516)

                    val cb = callbacks
                    // The Boolean or does not short-circuit, so both changedValue checks run on
                    // every pass. The click action is rebuilt when either the callbacks or the
                    // institution differ, or when the slot is still empty.
                    val invalid = current.changedValue(cb) or current.changedValue(institution)
                    var rememberedValue = current.nextSlot()
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = ActionLambda(1, cb, institution)
                        current.updateValue(rememberedValue)
                    }
                    current.endGroup(false)
                    // onSelect is the remembered ActionLambda of kind 1 over the callbacks and the
                    // institution.
                    val onSelect = rememberedValue as Function0<*>

                    // Click handling is layered on the border modifier and combines the
                    // interaction source, the ripple and onSelect.
                    val clickableModifier = ComposedModifiers.composed(
                        borderModifier,
                        InspectorDefaults.noInfo,
                        ClickableModifierLambda(interactionSource, rippleIndication, onSelect, 2)
                    )

                    current.startReplaceableGroup(733328855)
                    // The box node's measure policy uses itemAlignment. The node is created on
                    // first insertion or reused later, and only then are its policy, locals and
                    // key hash set.
                    val measurePolicy = BoxPolicies.rememberPolicy(alignment, false, current, 6)
                    current.startReplaceableGroup(-1323940314)
                    val hash = current.compoundKeyHash.hashCode()
                    val locals: LocalValueMap = current.currentLocalMap()
                    val nodeFactory = NodeSetters.nodeFactory
                    val content = LayoutMaterializer.materializerOf(clickableModifier)
                    current.startNode()
                    if (current.inserting) {
                        current.createNode(nodeFactory)
                    } else {
                        current.useNode()
                    }
                    RuntimeHelpers.applySetter(current, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.applySetter(current, locals, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash setter runs only when inserting or when the stored slot differs
                    // from the current hash.
                    if (current.inserting || current.nextSlot() != hash) {
                        ComposeInlines.updateKeyHash(hash, current, hash, setKeyHash)
                    }
                    // The clickable modifier chain is materialized onto the node before its
                    // children are composed.
                    ComposeInlines.materialize(0, content, NodeUpdater(current), current, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    val logo: InstitutionImage? = institution.icon
                    val logoUrl = logo?.url
                    // A logo is loaded only for a non-null, non-blank url; a blank or missing url
                    // takes the placeholder branch.
                    if (logoUrl != null && !logoUrl.isBlank()) {
                        current.startReplaceableGroup(-1752905384)
                        val imageModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.d_2.c,
                            8f
                        )
                        // icon is read again here, and if it is null at this second read the check
                        // below throws IllegalArgumentException.
                        val image = institution.icon
                        val url = image?.url
                        if (url == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        // The remote image uses the loader from ImageLocals. Its slot lambda,
                        // built from InstitutionLogoSlotLambda, receives the institution and the
                        // forwarded scope flags.
                        RemoteImages.image(
                            url,
                            current.consume(ImageLocals.localLoader) as LogoLoader,
                            "Institution logo",
                            imageModifier,
                            ScaleModes.defaultScale,
                            null,
                            ComposableFactory.composableLambda(
                                395984674,
                                current,
                                InstitutionLogoSlotLambda(institution, logoFlags, 0)
                            ),
                            InstitutionSingletons.logoSlot,
                            current,
                            113274304,
                            96
                        )
                        current.endGroup(false)
                    } else {
                        // Each branch has its own replaceable group key, so switching between logo
                        // and placeholder replaces that part of the tree instead of reusing it.
                        current.startReplaceableGroup(-1752905465)
                        InstitutionItems.placeholderLogo(boxScope, institution, current, 6)
                        current.endGroup(false)
                    }
                    // Closes the groups and node opened for the box above.
                    ComposeInlines.endGroups(current, false, true, false, false)
                }
                Unit
            }

            else -> {
                // (grid item scope, index, composer, changed flags) -> Unit
                val itemScope = scope as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var realChanged: Int
                // The grid variant repeats the flag merging and skip test of kind 0 unchanged.
                if ((changed and 0xe) == 0) {
                    realChanged = (if (composer.changedValue(itemScope)) 4 else 2) or changed
                } else {
                    realChanged = changed
                }
                if ((changed and 0x70) == 0) {
                    realChanged = realChanged or (if (composer.changedInt(index)) 32 else 16)
                }
                if ((realChanged and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val institution = institutions[index] as Institution
                    val composer2 = composer
                    // The row callback is a CallbackLambda of kind 6 remembered per callbacks
                    // object. Unlike kind 0 it does not depend on the institution, so the same
                    // instance is reused across recompositions while callbacks stays the same.
                    composer2.startReplaceableGroup(1157296644)
                    val cb = callbacks
                    val invalid = composer2.changedValue(cb)
                    var rememberedValue = composer2.nextSlot()
                    if (invalid || rememberedValue === ComposerDefaults.empty) {
                        rememberedValue = CallbackLambda(cb, 6)
                        composer2.updateValue(rememberedValue)
                    }
                    composer2.endGroup(false)
                    // Only the index bits of the merged flags (mask 0x70) reach the row, for
                    // example 32 when the index changed or 16 when it did not.
                    InstitutionItems.resultRow(
                        institution,
                        index,
                        rememberedValue as Function1<*, *>,
                        composer2,
                        realChanged and 0x70
                    )
                }
                Unit
            }
        }
    }
}
