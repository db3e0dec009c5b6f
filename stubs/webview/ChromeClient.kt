// Stand-in for the web-view plug-in's chrome-client API (handed in by the plug-in) and its channel handler.
package webview

import channels.MessageHandler

class ChromeClientApi(@JvmField val registrar: xd.Registrar?) {
    /**
     * The chrome clients made over the channels, by the id the other side gave each; a client holds
     * the synchronous return values for file chooser, console message, alert, confirm and prompt.
     */
    @JvmField
    val clients = HashMap<Long, BooleanArray>()
}

/** Kind 0 makes a client under the id in the message; kinds 1 to 5 set one of its return values. */
class ChromeClientHandler(private val api: ChromeClientApi, private val kind: Int) : MessageHandler {
    override fun onMessage(message: Any?, reply: (Any?) -> Unit) {
        val args = message as List<*>
        reply(
            try {
                val id = (args[0] as Number).toLong()
                if (kind == 0) {
                    api.clients[id] = BooleanArray(5)
                } else {
                    val client = api.clients[id] ?: throw IllegalStateException("No chrome client $id")
                    client[kind - 1] = args[1] as Boolean
                }
                listOf(null)
            } catch (e: Exception) {
                bridge.PluginHelpers.getErrorDetails(e)
            },
        )
    }
}
