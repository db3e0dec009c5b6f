// Stands in for the UI toolkit's animated-visibility composable (obfuscated a_2.c): records the call, shows content while visible.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import modifier.UiModifier
import transition.EnterAnimation
import transition.ExitAnimation

object a_2 {
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: UiModifier?,
        enter: EnterAnimation?,
        exit: ExitAnimation?,
        label: String?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.emit("AnimatedVisibility", visible, modifier, enter, exit, label, content)
        if (visible) content(composer, 0)
    }
}
