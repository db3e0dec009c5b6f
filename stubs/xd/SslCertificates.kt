// Stands in for the web-view plug-in's certificate API (obfuscated xd.o0_2, handed in by the plug-in) and its channel handler (xd.Q_2).
package xd

import android.net.http.SslCertificate

/** The plug-in's registrar: [o] and [getCodec] its codec. */
class Registrar(private val codec: messaging.MessageCodec?) {
    fun o(): messaging.MessageCodec? = codec

    fun getCodec(): messaging.MessageCodec? = codec
}

/** The certificate API: its registrar [a], and the certificates the other side refers to by id. */
class o0_2(@JvmField val a: Registrar?) {
    @JvmField val certificates = HashMap<Long, SslCertificate>()
}

/**
 * Answers a message holding a certificate's id: kind 0 issued by, 1 issued to (distinguished names), 2 not after,
 * 3 not before (ms since the epoch), 4 the X.509 certificate's encoding; an unknown id is an error.
 */
class Q_2(private val api: o0_2, private val kind: Int) : channels.MessageHandler {
    override fun onMessage(message: Any?, reply: (Any?) -> Unit) {
        reply(
            try {
                val id = ((message as List<*>)[0] as Number).toLong()
                val certificate = api.certificates[id] ?: throw IllegalStateException("No certificate $id")
                listOf(
                    when (kind) {
                        0 -> certificate.issuedBy.dName
                        1 -> certificate.issuedTo.dName
                        2 -> certificate.validNotAfterDate.time
                        3 -> certificate.validNotBeforeDate.time
                        else -> certificate.x509Certificate?.encoded?.toList()
                    },
                )
            } catch (e: Exception) {
                listOf(e.javaClass.simpleName, e.message, null)
            },
        )
    }
}
