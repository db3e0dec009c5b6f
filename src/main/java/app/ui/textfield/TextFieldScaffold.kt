/*
 * Draws a themed card around a text field. Variant 0 emits, in order: a box with a border and
 * background, a column clipped to the theme's rounded corner, and a clickable header column. The
 * header holds a row with a ProgressIndicator beside a bold title and a subtitle built from label.
 * Below the header comes a FieldContent lambda passed to a_2.c with enabled as its condition. Any
 * other variant instead wraps a fresh variant-0 TextFieldScaffold in AppTheme.Theme, so the card
 * is drawn inside the theme. Every layout node reuses the constructor and setters fetched for the
 * box, and each group must be closed in the reverse of its opening order.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import app.compose.ComposeSlot
import app.compose.ComposerHelper
import app.compose.EmptyMarker
import composable.ComposableFactory
import app.consent.ui.ConsentDoneCallback
import content.FieldContent
import fields.TrailingIcon
import fieldstyle.FieldColors
import font.FontWeights
import formfield.TextFieldState
import graphics.ColorValues
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowMeasurePolicies
import layoutnode.LayoutNodeCompanion
import material.ContentAlpha
import material.MaterialAccess
import material.Texts
import measure.LayoutMaterializer
import modifier.UiModifier
import recompose.RecomposeHelper
import shapes.CornerShapes
import style.TextStyleValue
import text.TextAppearance
import theme.AppTheme
import ui.Alignments
import uitext.SupportingText
import widgets.BorderModifiers
import widgets.ProgressIndicator

/**
 * The else branch copies every field into a new variant-0 instance, so any field added here must
 * also be passed in that copy.
 */
class TextFieldScaffold(
    @JvmField val modifier: UiModifier,
    @JvmField val onClick: ConsentDoneCallback,
    @JvmField val flags: Int,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val label: String,
    @JvmField val leadingIcon: TrailingIcon,
    @JvmField val colors: FieldColors,
    @JvmField val textStyle: TextStyleValue,
    @JvmField val supportingText: SupportingText?,
    @JvmField val state: TextFieldState,
    @JvmField val singleLine: Boolean,
    @JvmField val trailingIcon: TrailingIcon,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        when (variant) {
            0 -> {
                // Skips only when the masked change bits equal exactly 2 and the composer allows
                // skipping; any other value runs the full body. For example, changed = 3 masks to 3 and
                // never skips.
                if ((changed and 0xb) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val borderStroke = AppTheme.borderStroke(false, composer, 48)
                    // The rounded shape is built from the theme corner for the border, and again
                    // for the background and the inner clip, so all three share one corner value.
                    val shape = CornerShapes.rounded(AppTheme.shapes(composer).corner)
                    val brush = borderStroke.brush
                    // The bordered modifier is combined with the theme background color and the
                    // same rounded shape to form the modifier of the outer box.
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        BorderModifiers.border(modifier, borderStroke.width, brush, shape),
                        AppTheme.colors(composer).background,
                        CornerShapes.rounded(AppTheme.shapes(composer).corner)
                    )
                    // Outer box drawing the themed border and background
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    // This is the key hash of the current position; it is written to the node
                    // below only when the node is new or the hash has changed.
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    // The constructor here, together with the three setters fetched below, is
                    // reused by every nested node in this branch instead of being looked up again.
                    val constructor = LayoutNodeCompanion.constructor
                    val boxContent = LayoutMaterializer.materializerOf(boxModifier)
                    composer.startReusableNode()
                    // First composition creates a node, while later passes reuse the node already
                    // at this position.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = LayoutNodeCompanion.setMeasurePolicy
                    ComposerHelper.applySetter(composer, boxPolicy, setMeasurePolicy)
                    val setCompositionLocals = LayoutNodeCompanion.setCompositionLocals
                    ComposerHelper.applySetter(composer, boxLocals, setCompositionLocals)
                    val setCompositeKeyHash = LayoutNodeCompanion.setCompositeKeyHash
                    // Skipped when a reused node already remembers the same hash.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        RecomposeHelper.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    // Opens the box content; everything up to the final end calls becomes a child
                    // of the box.
                    RecomposeHelper.materialize(0, boxContent, ComposeSlot(composer), composer, 2058660585)
                    val modifierRoot = UiModifier.empty
                    // The rounded shape is derived from the theme again rather than reused from
                    // the box, so both read the same theme value.
                    val outerColumnModifier = com.bumptech.glide.c_2.o(
                        androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f),
                        CornerShapes.rounded(AppTheme.shapes(composer).corner)
                    )
                    // Column clipped to the theme shape
                    composer.startReplaceableGroup(-483455358)
                    // Kept in locals because the outer, header and text columns all use the same
                    // top arrangement and start alignment.
                    val verticalArrangement = Arrangements.top
                    val horizontalAlignment = Alignments.start
                    val outerColumnPolicy =
                        ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val outerColumnHash = composer.compoundKeyHash.hashCode()
                    val outerColumnLocals = composer.currentCompositionLocalScope()
                    val outerColumnContent = LayoutMaterializer.materializerOf(outerColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.applySetter(composer, outerColumnPolicy, setMeasurePolicy)
                    ComposerHelper.applySetter(composer, outerColumnLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != outerColumnHash) {
                        RecomposeHelper.updateCompositeKeyHash(outerColumnHash, composer, outerColumnHash, setCompositeKeyHash)
                    }
                    RecomposeHelper.materialize(0, outerColumnContent, ComposeSlot(composer), composer, 2058660585)
                    // Remembered click action, recreated when the callback changes
                    composer.startReplaceableGroup(1157296644)
                    val onClick = this.onClick
                    // composer.changed also records onClick, so the next pass compares against
                    // this value.
                    val onClickChanged = composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    // On first composition the slot holds EmptyMarker.empty, so an action is
                    // created even if changed reported false. After that, a new OnClickAction is
                    // stored only when onClick differs from the recorded value.
                    if (onClickChanged || clickAction === EmptyMarker.empty) {
                        clickAction = OnClickAction(onClick, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    composer.end(false)
                    // Only the header column receives this modifier, so the FieldContent block
                    // added later sits outside it.
                    val clickableModifier =
                        androidx.compose.foundation.c_2.c(modifierRoot, false, null, clickAction as () -> Unit, 7)
                    // Clickable header column
                    composer.startReplaceableGroup(-483455358)
                    val headerPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val headerHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalScope()
                    val headerContent = LayoutMaterializer.materializerOf(clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.applySetter(composer, headerPolicy, setMeasurePolicy)
                    ComposerHelper.applySetter(composer, headerLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        RecomposeHelper.updateCompositeKeyHash(headerHash, composer, headerHash, setCompositeKeyHash)
                    }
                    RecomposeHelper.materialize(0, headerContent, ComposeSlot(composer), composer, 2058660585)
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(modifierRoot, 16.0f)
                    // Row with the indicator and the header texts
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.applySetter(composer, rowPolicy, setMeasurePolicy)
                    ComposerHelper.applySetter(composer, rowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        RecomposeHelper.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    RecomposeHelper.materialize(0, rowContent, ComposeSlot(composer), composer, 2058660585)
                    // The locals below are read again after the header closes, for the indicator
                    // and for the FieldContent call.
                    val indicatorModifier = androidx.compose.foundation.layout.a_2.m(modifierRoot, 0.0f, 0.0f, 8.0f, 0.0f, 11)
                    val flags = this.flags
                    val enabled = this.enabled
                    val readOnly = this.readOnly
                    // The last flags argument evaluates to ((flags shr 18) and 0xe) or 0x1b0 or
                    // ((flags shr 6) and 0x1c00). For example, flags = 589824 (bits 16 and 19 set)
                    // gives 2 or 432 or 1024 = 1458. enabled and readOnly go in the first and
                    // third positions.
                    ProgressIndicator.Indicator(
                        enabled,
                        indicatorModifier,
                        readOnly,
                        composer,
                        (flags shr 18 and 0xe) or 0x1b0 or (flags shr 6 and 0x1c00),
                        0
                    )
                    // Column with the title and the label line
                    composer.startReplaceableGroup(-483455358)
                    val textColumnPolicy =
                        ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val textColumnHash = composer.compoundKeyHash.hashCode()
                    val textColumnLocals = composer.currentCompositionLocalScope()
                    val textColumnContent = LayoutMaterializer.materializerOf(modifierRoot)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.applySetter(composer, textColumnPolicy, setMeasurePolicy)
                    ComposerHelper.applySetter(composer, textColumnLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        RecomposeHelper.updateCompositeKeyHash(textColumnHash, composer, textColumnHash, setCompositeKeyHash)
                    }
                    RecomposeHelper.materialize(0, textColumnContent, ComposeSlot(composer), composer, 2058660585)
                    // Title and subtitle each come from a call with a numeric id. The subtitle
                    // call also receives label as the only element of its array.
                    val title = com.bumptech.glide.c_2.L(2131821013, composer)
                    // Only the font weight is overridden to bold; every other style value comes
                    // from the body typography.
                    val titleStyle = TextAppearance.copy(
                        MaterialAccess.typography(composer).body,
                        0L,
                        0L,
                        FontWeights.bold,
                        null,
                        0L,
                        null,
                        16777211
                    )
                    val titleColor = MaterialAccess.colors(composer).onSurface()
                    // The content alpha local is read separately for each text and applied to
                    // onSurface, so both lines follow the same alpha provided by an ancestor.
                    val contentAlpha = ContentAlpha.local
                    Texts.text(
                        title, null,
                        ColorValues.withAlpha((composer.consume(contentAlpha) as Number).toFloat(), titleColor),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    val subtitle = com.bumptech.glide.c_2.M(2131821180, arrayOf<Any?>(this.label), composer)
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f),
                        0.0f,
                        4.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The subtitle uses the body style unchanged, unlike the bold title, and it
                    // gets the modifier built above.
                    val subtitleStyle = MaterialAccess.typography(composer).body
                    val subtitleColor = MaterialAccess.colors(composer).onSurface()
                    Texts.text(
                        subtitle, subtitleModifier,
                        ColorValues.withAlpha((composer.consume(contentAlpha) as Number).toFloat(), subtitleColor),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 48, 0, 65528
                    )
                    // These two calls close the text column and then the row, in the reverse of
                    // their opening order.
                    RecomposeHelper.endGroups(composer, false, true, false, false)
                    RecomposeHelper.endGroups(composer, false, true, false, false)
                    // These four ends balance the four openings made for the header column. The
                    // lambda emitted next is therefore a sibling of the header inside the outer
                    // column.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                    // The FieldContent lambda receives readOnly, icons, colors, style, flags,
                    // supporting text, state and singleLine. Its flags argument is 0x180006 or
                    // ((flags shr 15) and 0x70); for example, flags = 524288 adds 16, giving
                    // 1572886.
                    androidx.compose.animation.a_2.c(
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        ComposableFactory.composableLambda(
                            414278851,
                            composer,
                            FieldContent(
                                readOnly,
                                leadingIcon,
                                colors,
                                textStyle,
                                flags,
                                supportingText,
                                state,
                                singleLine,
                                trailingIcon
                            )
                        ),
                        composer,
                        0x180006 or (flags shr 15 and 0x70)
                    )
                    // The remaining ends close the outer column and then the box, in the reverse
                    // of their opening order.
                    composer.end(false)
                    RecomposeHelper.endGroups(composer, true, false, false, false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
            }
            else -> {
                // Uses the same skip rule as variant 0, checked before the theme wrapper is built.
                if ((changed and 0xb) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner scaffold is built with variant 0, so invoking it draws the card.
                    // Any other value there would wrap yet another theme instead of drawing.
                    AppTheme.Theme(
                        null,
                        null,
                        null,
                        ComposableFactory.composableLambda(
                            1812071959,
                            composer,
                            TextFieldScaffold(
                                modifier,
                                onClick,
                                flags,
                                enabled,
                                readOnly,
                                label,
                                leadingIcon,
                                colors,
                                textStyle,
                                supportingText,
                                state,
                                singleLine,
                                trailingIcon,
                                0
                            )
                        ),
                        composer,
                        3072,
                        7
                    )
                }
            }
        }
    }
}
