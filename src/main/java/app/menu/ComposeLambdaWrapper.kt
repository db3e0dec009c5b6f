/*
 * Holds the arguments of one of ten composable calls in three untyped slots plus a flag, tagged by
 * an integer kind, so one class acts as the (Composer, Int) lambda for menu items, setting rows,
 * selection indicators and sections. Kinds 4 and 0 have typed constructors, and every other kind
 * is built through the generic one, which takes the kind last. invoke casts the slots back for the
 * chosen kind, so a slot layout that does not match the kind fails only when Compose calls it.
 */
package app.menu

import androidx.compose.runtime.Composer
import cards.CardModel
import composestate.StateSupport
import controls.SelectionColors
import controls.SelectionControls
import itemsui.SettingItems
import listsui.OptionLists
import modifier.UiModifier
import options.OptionGroup
import options.OptionList
import optionsui.OptionRows
import sections.SectionViews
import sectionstyle.SectionStyle
import settings.SettingGroup
import settings.SettingItem
import settings.SettingsHandler
import settings.SettingsLayout
import settings.SettingsSection
import settingsui.SettingsRows
import spacing.Spacing
import toggle.ToggleValue

/**
 * Composable lambda shared by several call sites; [kind] selects which
 * composable function is called with the captured arguments.
 */
class ComposeLambdaWrapper private constructor(
    val kind: Int,
    val subject: Any?,
    val flag: Boolean,
    val payload: Any?,
    val extra: Any?,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 4: the card, expanded flag, content lambda and modifier are read back in this order by
     * the ExpandableSection branch.
     */
    constructor(
        card: CardModel,
        expanded: Boolean,
        content: (Composer, Int) -> Unit,
        modifier: UiModifier,
        changed: Int,
    ) : this(4, card, expanded, content, modifier, changed)

    /**
     * Kind 0: colors go to payload and onClick to extra, the order in which MenuItem is called.
     */
    constructor(
        label: String,
        enabled: Boolean,
        colors: ContextMenuColors,
        onClick: () -> Unit,
        changed: Int,
    ) : this(0, label, enabled, colors, onClick, changed)

    /**
     * Flag comes first here rather than third as in the primary constructor. Kinds 5 to 8 and the
     * default branch expect a Set in payload and a SettingsHandler in extra.
     */
    constructor(
        flag: Boolean,
        subject: Any?,
        payload: Any?,
        extra: Any?,
        changed: Int,
        kind: Int,
    ) : this(kind, subject, flag, payload, extra, changed)

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is unused. Bit 0 is set on the captured flags, so a
        // captured 2 is forwarded as 3 through updateChangedFlags.
        val flags = StateSupport.updateChangedFlags(changedFlags or 1)
        // Any kind above 8 falls through to SettingGroupRow.
        when (kind) {
            0 -> ContextMenuItems.MenuItem(
                subject as String, flag,
                payload as ContextMenuColors, extra as () -> Unit, composer, flags
            )
            1 -> SettingsRows.SettingRow(
                flag, subject as SettingItem,
                payload as SettingsHandler, extra as SettingsLayout, composer, flags
            )
            2 -> SelectionControls.SelectionIndicator(
                flag, subject as ToggleValue,
                payload as UiModifier, extra as SelectionColors, composer, flags
            )
            3 -> SectionViews.SectionView(
                flag, subject as SettingsSection,
                payload as SectionStyle, extra as Spacing, composer, flags
            )
            4 -> SectionViews.ExpandableSection(
                subject as CardModel, flag,
                payload as (Composer, Int) -> Unit, extra as UiModifier, composer, flags
            )
            // Kinds 5 to 8 differ only in the subject type and the composable called; each passes
            // the same Set and handler.
            5 -> OptionRows.OptionGroupRow(
                flag, subject as OptionGroup, payload as Set<*>,
                extra as SettingsHandler, composer, flags
            )
            6 -> OptionLists.OptionListRow(
                flag, subject as OptionList, payload as Set<*>,
                extra as SettingsHandler, composer, flags
            )
            7 -> SettingItems.CheckableSettingRow(
                flag, subject as SettingItem, payload as Set<*>,
                extra as SettingsHandler, composer, flags
            )
            8 -> OptionRows.SelectableSettingRow(
                flag, subject as SettingItem, payload as Set<*>,
                extra as SettingsHandler, composer, flags
            )
            else -> SettingsRows.SettingGroupRow(
                flag, subject as SettingGroup, payload as Set<*>,
                extra as SettingsHandler, composer, flags
            )
        }
    }
}
