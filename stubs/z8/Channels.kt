// Stands in for the host's basic message channel (obfuscated z8.z_2): [V] sets the handler of its messages.
package z8

class z_2(
    @JvmField val messenger: messaging.Messenger,
    @JvmField val name: String,
    @JvmField val codec: messaging.MessageCodec,
    @JvmField val taskQueue: Any?,
    defaults: Int,
) {
    @JvmField var handler: Any? = null

    fun V(handler: Any?) {
        this.handler = handler
    }
}
