// Stands in for the UI toolkit's Android platform glue: frame callbacks, component callbacks, the text-input handle, the wrapped composition and the focus search.
package platform

import android.content.ComponentCallbacks
import android.content.ClipboardManager
import android.content.res.Configuration
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ClipboardHolder(@JvmField val clipboardManager: ClipboardManager)

/** A frame callback that hands each frame's time to [onFrame]. */
class FrameCallbackHolder(@JvmField val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

/** The frame callbacks waiting for the next frame, changed under [lock]. */
class ComposeScopeHolder {
    @JvmField val lock = Any()
    @JvmField val callbacks = ArrayList<FrameCallbackHolder>()
}

class FrameHolder(@JvmField val choreographer: Choreographer)

/** Keeps the last configuration it was told of. */
class ConfigurationCallbacks : ComponentCallbacks {
    @JvmField var configuration: Configuration? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        configuration = newConfig
    }

    override fun onLowMemory() {}
}

/** Counts the low-memory calls it gets. */
class MemoryCallbacks : ComponentCallbacks {
    @JvmField var lowMemoryCalls = 0

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        lowMemoryCalls++
    }
}

/** A text-input session of a view: its live requests (weak entries), changed under [lock]. */
class EffectHandle(@JvmField val viewRef: Any?, @JvmField val callback: Any?) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val requests = MutableVector<Any?>()
}

class LifecycleHolder(@JvmField val lifecycleOwner: LifecycleOwner)

/** A composition whose content is set from outside. */
class Composition {
    @JvmField var content: Any? = null

    /**
     * This only stores the content and composes nothing, unlike a Compose composition, whose
     * setContent composes the content at once.
     */
    fun setContent(content: Any?) {
        this.content = content
    }
}

/** The state of a wrapped composition: disposed once its lifecycle is destroyed. */
class LifecycleBox(@JvmField val original: Composition) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lastContent: Any? = null
    @JvmField var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_DESTROY only sets the flag here, whereas Compose's wrapped composition disposes its
        // composition on that event.
        if (event == Lifecycle.Event.ON_DESTROY) disposed = true
    }
}

/** The composable set as a wrapped composition's content: composes [content]. */
class SetContentWrapper(@JvmField val box: LifecycleBox, @JvmField val content: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (content as Function2<Any?, Any?, Any?>)(composer as Composer, changed)
}

object RequestOptions {
    /** The first view in [root]'s tree (depth first, [root] itself first) that [matcher] accepts, leaving out the subtree of [skip]. */
    @JvmStatic
    fun findNextView(root: View, matcher: (View) -> Boolean, skip: View?): View? {
        if (matcher(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child !== skip) findNextView(child, matcher, null)?.let { return it }
            }
        }
        return null
    }
}
