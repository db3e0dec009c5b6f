// Stand-in for the cross-platform host's platform-view API: view, view factory and the host's view registry.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import java.nio.ByteBuffer
import messaging.MessageCodec

/**
 * Only getView is declared here; the host's interface also has dispose, which the host calls when
 * the view goes.
 */
interface PlatformView {
    fun getView(): View?
}

abstract class PlatformViewFactory(private val createArgsCodec: MessageCodec?) {
    fun getCreateArgsCodec(): MessageCodec? = createArgsCodec

    abstract fun create(context: Context?, id: Int, args: Any?): PlatformView
}

/** The host's registry: keeps factories by view type and records each view it has had created. */
class PlatformViewRegistry {
    @JvmField
    val factories = LinkedHashMap<String, PlatformViewFactory>()

    @JvmField
    val views = LinkedHashMap<Int, PlatformView>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean {
        if (factories.containsKey(viewTypeId)) return false
        factories[viewTypeId] = factory
        return true
    }

    /** What the host does when the UI asks for a view: decodes the params with the factory's codec, then creates. */
    fun createView(viewTypeId: String, context: Context?, id: Int, params: ByteBuffer?): PlatformView {
        val factory = factories[viewTypeId] ?: throw IllegalStateException("No factory for view type $viewTypeId")
        val args = factory.getCreateArgsCodec()?.decodeMessage(params)
        return factory.create(context, id, args).also { views[id] = it }
    }
}
