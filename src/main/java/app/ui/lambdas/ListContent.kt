/*
 * Draws a titled list by recording the call with the composer.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer

/** A titled list; it draws its call, and the content it is given, through the composer. */
object ListContent {
    @JvmStatic fun renderItems(vararg args: Any?) = Composer.record("renderItems", args)
}
