/*
 * State helpers and host plumbing for composables. An updater recomputes a bound value, and a
 * scope copies its value from a binding. A node keeps a reached and a target visibility phase. A
 * registry collects entries, and a host's start block marks the host started and tells its
 * listeners. The two small objects set a view's insets listener and insets animation callback,
 * which DisposableEffectResult later undoes along with the registrations.
 */
package app.compose.lambda

import android.view.View
import android.view.WindowInsetsAnimation
import androidx.compose.runtime.Composer
import app.compose.MutableState
import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope
import transition.VisibilityPhase

/** A value kept in [binding] that [resolver] works out anew from the current one. */
class StateUpdater(@JvmField val binding: StateBinding, private val resolver: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun resolve(updater: StateUpdater, current: Any?) = updater.resolver(current)
    }
}

/** Binds a value to its [state]. */
class StateBinding(@JvmField val state: MutableState)

/** A scope's [current] value; [markChanged] marks the scope as changed. */
class ComposeState(@JvmField val current: MutableState) {
    /**
     * Stays true once set; nothing here resets it.
     */
    @JvmField var changed = false

    fun markChanged() {
        changed = true
    }
}

object ComposeUtils {
    /** Brings the scope's current value in line with [binding]. */
    @JvmStatic
    fun sync(scope: ComposeState, binding: StateBinding) = scope.current.setValue(binding.state.getValue())
}

/** A node that moves through the visibility phases: [currentState] the one reached, [transitionState] the one it heads for. */
class NavigationNode(initial: VisibilityPhase) {
    @JvmField val transitionState = MutableValueState(initial)
    /**
     * A plain field apart from transitionState; nothing here moves it toward the target.
     */
    @JvmField var current = initial

    fun currentState() = current

    /** The phase the node settles at. */
    fun resolve(): Any? = transitionState.value

    fun renderNode(content: Any?, composer: Composer, changed: Int) = composer.emit("renderNode", this, content)
}

/** The entries registered with a registry. */
class EntryRegistry {
    @JvmField val entries = ArrayList<RegistrationEntry>()

    /**
     * Returns ArrayList.add's true; the same entry can be added more than once.
     */
    fun register(entry: RegistrationEntry) = entries.add(entry)
}

class RegistrationEntry

/** Registers with [registry]; [registered] once done. */
class RegistrationState(@JvmField val registry: EntryRegistry) {
    /**
     * Starts false; kind 0 of DisposableEffectResult sets it back to false when it removes the
     * entry.
     */
    @JvmField val registered = MutableValueState(false)
}

/** A disposer with nothing to undo. */
class EmptyDisposer(@JvmField val kind: Int)

/** A host with child hosts and listeners; [started] once its start block ran. */
class HostState {
    @JvmField val children = ArrayList<HostState>()
    @JvmField val listeners = ArrayList<HostListener>()
    /**
     * Set by HostStartBlock before the listeners run, so each listener already sees true.
     */
    @JvmField var started = false
}

typealias HostChild = HostState

/** Told when a host starts. */
typealias HostListener = (HostState) -> Unit

/** Starts [host] and tells its listeners. */
class HostStartBlock(private val host: HostState, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.started = true
        // Listeners run in the order they were added; a listener that changes the list during this
        // loop makes the iterator throw ConcurrentModificationException.
        host.listeners.forEach { it(host) }
    }
}

object ViewListeners {
    @JvmStatic
    fun setInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener) = view.setOnApplyWindowInsetsListener(listener)
}

object ViewSupport {
    @JvmStatic
    fun setAnimationCallback(view: View, callback: WindowInsetsAnimation.Callback) = view.setWindowInsetsAnimationCallback(callback)
}

/** A navigation's enter and exit animations (resource ids; -1 for none). */
class AnimationSpec {
    /**
     * -1 means no animation until a resource id is set.
     */
    @JvmField var enter = -1
    @JvmField var exit = -1
}
