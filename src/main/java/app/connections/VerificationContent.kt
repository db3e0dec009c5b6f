/*
 * Models the verification screen's success payload and emits the screen with its confirmation,
 * content state, payload and skip callback.
 */
package app.connections

import androidx.compose.runtime.Composer
import foundation.ContentState

/** What the save-to-Link verification screen shows once its request has succeeded. */
class VerificationPayload

/** The save-to-Link verification screen: shows the confirmation state and the payload, and hands out [onSkip]. */
object VerificationContent {
    /**
     * The skip callback is handed over as it is and is not called here.
     */
    fun render(confirmation: Any?, contentState: ContentState, payload: VerificationPayload, onSkip: () -> Unit, composer: Composer, changed: Int) =
        composer.emit("VerificationContent", confirmation, contentState, payload, onSkip)
}
