/*
 * Drives a size transition and a menu host by hand and prints what they produce. The transition's
 * enter changes nothing, while its exit shrinks toward 200 by 20; every state is queried for size
 * and offset, and then the exit segment is queried for its spec. A lifecycle owner is then stepped
 * from create to destroy, printing the menu provider count after each event.
 */
package example

import anim.TransitionSegment
import app.menu2.MenuHostHelper
import app.menu2.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import geometry.Alignment
import geometry.SizeValue
import transition.ChangeSize
import transition.EnterAnimation
import transition.ExitAnimation
import transition.TransitionData
import transition.TransitionOffsetLambda
import transition.TransitionSpecLambda
import transition.TransitionState
import transition.TransitionValues

/** Calls the parts as their host would and prints what came back. */
fun main() {
    val full = SizeValue.pack(200, 100)
    val shrink = ChangeSize(Alignment(0f, 1f), { SizeValue(SizeValue.pack(200, 20)) }, null)
    val transition = TransitionData(
        EnterAnimation(TransitionValues(null)), ExitAnimation(TransitionValues(shrink)), Alignment(0f, -1f)
    )
    // Kind 0 of TransitionOffsetLambda is printed as the size and kind 1 as the offset.
    for (state in TransitionState.values()) {
        println("$state: size " + TransitionOffsetLambda(transition, full, 0)(state) + ", offset " + TransitionOffsetLambda(transition, full, 1)(state))
    }
    println("exit size spec: " + TransitionSpecLambda(transition, 0)(TransitionSegment(TransitionState.Visible, TransitionState.PostExit)))

    val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so a plain main can move the lifecycle.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }
    val helper = MenuHostHelper { println("menu invalidated") }
    helper.addMenuProvider(object : MenuProvider {}, owner, Lifecycle.State.RESUMED)
    for (event in listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY)) {
        owner.registry.handleLifecycleEvent(event)
        println("$event: " + helper.menuProviders.size + " menu provider(s)")
    }
}
