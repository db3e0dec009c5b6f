// Stands in for the payment UI's form field under invented names: its state (the phone-number controller yc.k0_2) and the icon's composable (records its call).
package formfield

import androidx.compose.runtime.Composer

typealias TextFieldState = yc.k0_2

object IconRenderer {
    fun Icon(vararg args: Any?) = Composer.record("Icon", args)
}
