// Stands in for the payment SDK's top bar (invented topbars.* name): records its call; the bar is raised once its content is scrolled.
package topbars

import androidx.compose.runtime.Composer

object TopBars {
    fun bar(vararg args: Any?) = Composer.record("TopBar", args)

    fun scrolledState(position: basics.ScrollPosition): Boolean = position.value > 0
}
