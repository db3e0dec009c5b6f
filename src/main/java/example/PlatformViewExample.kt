/*
 * Runs the platform-view plug-in as its host would on a plain JVM, and prints what each registered
 * view is made of.
 */
package example

import android.app.Application
import io.flutter.plugin.platform.PlatformViewRegistry
import messaging.DefaultMessageCodec
import messaging.LocalMessenger
import pluginbinding.PluginBinding
import stripe.platformview.ManagedPlatformView
import stripe.platformview.PlatformViewPlugin

/**
 * Does the host's part: attaches the plug-in, then asks the registry for a view of each kind.
 * Plain JVM can make a Context but not a View (that needs the Android runtime, e.g. Robolectric),
 * so the example prints each view's pieces and what stopped the View itself.
 */
fun main() {
    val registry = PlatformViewRegistry()
    val context = Application()
    PlatformViewPlugin().onAttachedToEngine(PluginBinding(context, LocalMessenger(), registry))
    println("registered: ${registry.factories.keys}")
    // The index serves as the view id, so ids run 0, 1, 2 in key order.
    registry.factories.keys.forEachIndexed { id, viewType ->
        val params = DefaultMessageCodec.INSTANCE.encodeMessage(mapOf("viewType" to viewType, "enabled" to true))
        // The cast throws ClassCastException if a factory returns another view type.
        val view = registry.createView(viewType, context, id, params) as ManagedPlatformView
        val shown = try {
            // Creating a view outside Android can fail with NoClassDefFoundError or
            // UnsatisfiedLinkError, and both are caught as LinkageError.
            view.getView().contentDescription
        } catch (e: LinkageError) {
            "not made outside the Android runtime (${e.javaClass.simpleName})"
        }
        println("#$id: channel ${view.channel.name}, args ${view.args}, manager ${view.manager.kind}, view $shown")
    }
}
