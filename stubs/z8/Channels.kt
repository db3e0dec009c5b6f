// Stands in for the host's basic message channel (obfuscated z8.z_2; also channels.MessageChannel): [V] sets the handler of its messages.
package z8

import channels.MessageHandler
import messaging.BinaryMessageHandler

/** Hands a handler that can take messages to [messenger]: each message decoded, the reply encoded; [taskQueue] is not used. */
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
        val receiver = handler as? MessageHandler
        // A handler that throws is not caught here; Flutter's BasicMessageChannel logs the error
        // and replies null.
        messenger.setMessageHandler(
            name,
            receiver?.let { BinaryMessageHandler { message, reply -> it.onMessage(codec.decodeMessage(message)) { value -> reply(codec.encodeMessage(value)) } } },
        )
    }

    fun setMessageHandler(handler: MessageHandler?) = V(handler)
}
