/*
 * Hands the host's platform-view system a native view that is built only when getView is first
 * called and then reused on every later call.
 */
package stripe.platformview

import android.content.Context
import android.view.View
import io.flutter.plugin.platform.PlatformView
import messaging.PluginChannel
import paymentsdk.PaymentSdk
import viewmanager.ViewManager

/** The platform view create() returns: holds its pieces and shows the view its manager makes from the args. */
class ManagedPlatformView(
    @JvmField val context: Context,
    @JvmField val channel: PluginChannel,
    @JvmField val id: Int,
    @JvmField val args: Any?,
    @JvmField val manager: ViewManager,
    @JvmField val sdk: PaymentSdk,
) : PlatformView {
    /**
     * Args that are not a map reach createView as null.
     */
    private val shownView by lazy { manager.createView(context, args as? Map<*, *>) }

    override fun getView(): View = shownView
}
