// Stand-in for the host's message handler type; the channel itself is the z8.z_2 stand-in.
package channels

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: (Any?) -> Unit)
}

typealias MessageChannel = z8.z_2
