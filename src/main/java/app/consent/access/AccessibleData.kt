package app.consent.access

import androidx.compose.runtime.Composer

/** The callout on the data a connection can reach. */
typealias AccessibleData = model.AccessibleDataCallout

/** Draws the accessible-data callout; a click on it calls [onClick]. */
fun renderAccessibleDataCallout(data: AccessibleData, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.emit("AccessibleDataCallout", data.title, onClick)
