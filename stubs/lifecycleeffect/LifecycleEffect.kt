// Stands in for the UI toolkit's lifecycle effect: a box that hears the lifecycle events, and its observer.
package lifecycleeffect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComposeEffectBox {
    @JvmField val events = ArrayList<Lifecycle.Event>()
}

class ComposeEffectListener(@JvmField val box: ComposeEffectBox) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        box.events.add(event)
    }
}
