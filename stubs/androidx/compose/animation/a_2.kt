// Stands in for the UI toolkit's animated-visibility composable (obfuscated a_2.c): records the call, shows content while visible (or while a transition's state is).
package androidx.compose.animation

import androidx.compose.runtime.Composer
import modifier.UiModifier
import transition.AnimatedVisibilityScope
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
        // Content of a visibility scope gets one.
        if (!visible) return
        if (content is h0.s_2 && content.block is Function3<*, *, *, *>) content(object : AnimatedVisibilityScope {}, composer, 0) else content(composer, 0)
    }

    /** Visibility that follows [transition]: its content shows while the current or the target state is [visible]. */
    @JvmStatic
    fun d(transition: A.A0_2?, visible: Function1<*, *>?, enter: EnterAnimation?, exit: ExitAnimation?, content: h0.s_2?, composer: Composer?, changed: Int) {
        val shown = visible as (Any?) -> Boolean
        composer!!.emit("AnimatedVisibility", transition, enter, exit)
        if (shown(transition!!.c()) || shown(transition.d.value)) content!!(composer, 0)
    }
}
