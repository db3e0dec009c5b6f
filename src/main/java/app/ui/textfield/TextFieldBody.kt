/*
 * Builds the inner column of a text field. One column node, with a width factor of 1.0, holds four
 * children in order: a phone number supporting text block, the trailing icon in single-line mode,
 * the supporting text, and a divider. The supporting text is passed to a_2.c inside a
 * SupportingTextContent lambda, together with the condition supportingText != null. The groups
 * opened for the column at the top are closed by endGroups at the end, so every child emitted in
 * between lands inside that column. The caller's packed flags are shifted and masked again before
 * they reach each child.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import app.compose.ComposeSlot
import app.compose.ComposerHelper
import composable.ComposableFactory
import fields.TrailingIcon
import formfield.IconRenderer
import formfield.TextFieldState
import app.util.AppHelpers
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layoutnode.LayoutNodeCompanion
import material.Dividers
import measure.LayoutMaterializer
import modifier.UiModifier
import recompose.RecomposeHelper
import transition.AnimatedVisibilityScope
import ui.Alignments
import uitext.SupportingText

class TextFieldBody(
    @JvmField val enabled: Boolean,
    @JvmField val state: TextFieldState,
    @JvmField val singleLine: Boolean,
    @JvmField val flags: Int,
    @JvmField val trailingIcon: TrailingIcon,
    @JvmField val supportingText: SupportingText?
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit {
        val modifierRoot = UiModifier.empty
        val modifier = androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f)
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // The key hash for this position is stored on the node so that later passes can compare
        // against it.
        val hashCode = composer.compoundKeyHash.hashCode()
        val localsMap = composer.currentCompositionLocalScope()
        val constructor = LayoutNodeCompanion.constructor
        val content = LayoutMaterializer.materializerOf(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposerHelper.applySetter(composer, measurePolicy, LayoutNodeCompanion.setMeasurePolicy)
        ComposerHelper.applySetter(composer, localsMap, LayoutNodeCompanion.setCompositionLocals)
        val setCompositeKeyHash = LayoutNodeCompanion.setCompositeKeyHash
        // The hash is written when the node is first inserted. On reuse, it is written again only
        // if it differs from the remembered value, which avoids redundant setter calls.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            RecomposeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        RecomposeHelper.materialize(0, content, ComposeSlot(composer), composer, 2058660585)
        // Empty means exactly zero characters, so text made only of spaces counts as non-empty.
        val isEmpty = state.text.length == 0
        // Kotlin infix operators group left to right, so the last argument is ((flags shr 3) and
        // 112) or ((flags shr 15) and 14) or 64. For example, flags = 131200 (bits 7 and 17 set)
        // gives 16 or 4 or 64 = 84.
        AppHelpers.PhoneNumberSupportingText(
            enabled,
            state,
            isEmpty,
            if (singleLine) 6 else 7,
            composer,
            flags shr 3 and 112 or (flags shr 15 and 14 or 64)
        )
        // The icon sits in its own replaceable group, closed by the end call below. Toggling
        // singleLine therefore adds or removes only this group, and the siblings that follow are
        // not disturbed.
        composer.startReplaceableGroup(-1836347594)
        if (singleLine) {
            // The flags evaluate to ((flags shr 9) and 896) or 56. For example, flags = 131072
            // gives 256 or 56 = 312.
            IconRenderer.Icon(trailingIcon, 7, enabled, null, null, composer, flags shr 9 and 896 or 56, 56)
        }
        composer.end(false)
        // SupportingTextContent also copes with a null text by showing an empty string, so the
        // lambda holds up even when the condition is false.
        androidx.compose.animation.a_2.c(
            supportingText != null,
            null,
            null,
            null,
            null,
            ComposableFactory.composableLambda(-1042171622, composer, SupportingTextContent(supportingText, 1)),
            composer,
            1572870
        )
        Dividers.divider(1, 6, composer, androidx.compose.foundation.layout.a_2.m(modifierRoot, 0.0f, 8.0f, 0.0f, 0.0f, 13))
        // Closes what was opened for the column at the top. Dropping or reordering this call would
        // leave the composer's groups unbalanced.
        RecomposeHelper.endGroups(composer, false, true, false, false)
    }
}
