// Stands in for the UI toolkit's clickable modifier (obfuscated c_2): adds an element that holds the click.
package androidx.compose.foundation

import modifier.Element
import modifier.UiModifier

object c_2 {
    /**
     * Keeps the click even when not enabled, unlike Compose's clickable.
     */
    fun c(modifier: UiModifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): UiModifier =
        modifier.then(Element("clickable", listOf(onClick)))
}
