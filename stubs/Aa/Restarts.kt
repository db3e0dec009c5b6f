// Stands in for a compiled restart lambda (obfuscated Aa.j_2, kind 27): composes the confirmation dialog again.
package Aa

import androidx.compose.runtime.Composer

class j_2(
    private val changed: Int,
    private val kind: Int,
    private val description: Va.u_2,
    private val onConfirmClick: () -> Unit,
    private val onDismissClick: () -> Unit,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? =
        app.util.AppHelpers.ConfirmationDialog(description, onConfirmClick, onDismissClick, composer, Z.B_2.y(changed or 1))
}
