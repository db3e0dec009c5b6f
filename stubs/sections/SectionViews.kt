// Stands in for the app SDK's section composables: records each call, shows an expandable section's content while expanded.
package sections

import androidx.compose.runtime.Composer
import cards.CardModel
import modifier.UiModifier
import sectionstyle.SectionStyle
import settings.SettingsSection
import spacing.Spacing

object SectionViews {
    @JvmStatic
    fun SectionView(flag: Boolean, section: SettingsSection, style: SectionStyle, spacing: Spacing, composer: Composer, changed: Int) =
        composer.emit("SectionView", flag, section, style, spacing)

    @JvmStatic
    fun ExpandableSection(
        card: CardModel,
        expanded: Boolean,
        content: (Composer, Int) -> Unit,
        modifier: UiModifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.emit("ExpandableSection", card, expanded, content, modifier)
        if (expanded) content(composer, 0)
    }
}
