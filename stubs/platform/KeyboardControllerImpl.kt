// Stands in for the UI toolkit's software keyboard controller (invented platform.* name): keeps whether the keyboard shows.
package platform

class KeyboardControllerImpl : androidx.compose.ui.platform.SoftwareKeyboardController {
    @JvmField var visible = false

    /**
     * This only flips the flag and never asks the input method to show or hide, unlike the
     * platform keyboard controller.
     */
    fun hide() {
        visible = false
    }

    fun showKeyboard() {
        visible = true
    }

    fun a() = hide()
}
