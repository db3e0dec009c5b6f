// Stands in for the web-view plug-in's View API (obfuscated xd.s0_2, handed in by the plug-in) and the handler of its scroll channels (xd.X_2).
package xd

import android.view.View

/** The View API; [views] are the views made over the channels, by the id the other side gave each. */
class s0_2(@JvmField val a: Registrar?) {
    @JvmField val views = HashMap<Long, View>()
}

/** Kind 0 scrolls to, 1 scrolls by, 2 answers the scroll position, 3 and 4 set the vertical and horizontal scroll bars, 5 the over-scroll mode. */
class X_2(private val api: s0_2, private val kind: Int) : channels.MessageHandler {
    override fun onMessage(message: Any?, reply: (Any?) -> Unit) {
        val args = message as List<*>
        reply(
            try {
                val view = api.views[(args[0] as Number).toLong()] ?: throw IllegalStateException("No view ${args[0]}")
                fun int(index: Int) = (args[index] as Number).toInt()
                when (kind) {
                    0 -> view.scrollTo(int(1), int(2))
                    1 -> view.scrollBy(int(1), int(2))
                    3 -> view.isVerticalScrollBarEnabled = args[1] as Boolean
                    4 -> view.isHorizontalScrollBarEnabled = args[1] as Boolean
                    5 -> view.overScrollMode = int(1)
                }
                listOf(if (kind == 2) listOf(view.scrollX.toLong(), view.scrollY.toLong()) else null)
            } catch (e: Exception) {
                app.stripe.plugin.PluginHelpers.getErrorInfo(e)
            }
        )
    }
}
