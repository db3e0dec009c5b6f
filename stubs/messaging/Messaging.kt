// Stand-in for the cross-platform host's messaging layer: binary messenger, message codec, standard codec, method channel.
package messaging

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/** The host's binary messenger; channels are bound to one and register their handlers with it. */
interface Messenger {
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}

fun interface BinaryMessageHandler {
    fun onMessage(message: ByteBuffer?, reply: (ByteBuffer?) -> Unit)
}

/** An in-process messenger: keeps a handler per channel and hands each message sent to it; no handler replies null. */
class LocalMessenger : Messenger {
    private val handlers = HashMap<String, BinaryMessageHandler>()

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun send(channel: String, message: ByteBuffer?, reply: (ByteBuffer?) -> Unit) {
        handlers[channel]?.onMessage(message, reply) ?: reply(null)
    }
}

interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?
    fun decodeMessage(message: ByteBuffer?): Any?
}

/** Standard-codec-like: null, Boolean, Int, Long, Double, String, List and Map, each behind a type byte. */
class DefaultMessageCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = ByteArrayOutputStream()
        writeValue(DataOutputStream(bytes), message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val value = readValue(message)
        require(!message.hasRemaining()) { "Message corrupted" }
        return value
    }

    /**
     * Sizes go out as plain 4-byte big-endian ints, doubles get no padding, and a Float or a byte
     * or typed array throws; Flutter's StandardMessageCodec writes a size below 254 in one byte,
     * uses the native byte order, aligns doubles to 8 and encodes those types, so these bytes do
     * not match its wire format.
     */
    private fun writeValue(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.writeByte(0)
            true -> out.writeByte(1)
            false -> out.writeByte(2)
            is Int -> { out.writeByte(3); out.writeInt(value) }
            is Long -> { out.writeByte(4); out.writeLong(value) }
            is Double -> { out.writeByte(6); out.writeDouble(value) }
            is String -> {
                val utf8 = value.toByteArray(Charsets.UTF_8)
                out.writeByte(7); out.writeInt(utf8.size); out.write(utf8)
            }
            is List<*> -> { out.writeByte(12); out.writeInt(value.size); value.forEach { writeValue(out, it) } }
            is Map<*, *> -> {
                out.writeByte(13); out.writeInt(value.size)
                value.forEach { (k, v) -> writeValue(out, k); writeValue(out, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    private fun readValue(buffer: ByteBuffer): Any? = when (val type = buffer.get().toInt()) {
        0 -> null
        1 -> true
        2 -> false
        3 -> buffer.int
        4 -> buffer.long
        6 -> buffer.double
        7 -> String(ByteArray(buffer.int).also { buffer.get(it) }, Charsets.UTF_8)
        12 -> List(buffer.int) { readValue(buffer) }
        13 -> {
            val map = LinkedHashMap<Any?, Any?>()
            repeat(buffer.int) {
                val key = readValue(buffer)
                map[key] = readValue(buffer)
            }
            map
        }
        else -> throw IllegalArgumentException("Message corrupted: unknown type $type")
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultMessageCodec()
    }
}

/** A named method channel on a messenger. */
class PluginChannel(@JvmField val messenger: Messenger, @JvmField val name: String)
