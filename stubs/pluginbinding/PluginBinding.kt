// Stand-in for the cross-platform host's plug-in binding (application context, binary messenger, view registry).
package pluginbinding

import android.content.Context
import io.flutter.plugin.platform.PlatformViewRegistry
import messaging.Messenger

class PluginBinding(
    @JvmField val applicationContext: Context?,
    @JvmField val binaryMessenger: Messenger,
    @JvmField val platformViewRegistry: PlatformViewRegistry,
)
