// Stands in for the cloud database plug-in's channel result, channel error and exception wrapper (obfuscated id names).
package id

/** The result of a channel call; the host hands one in. [a] takes an error. */
fun interface z_2 {
    fun a(error: Any)
}

/** An error sent over the channel: [code], message and [details]. */
class o_2(@JvmField val code: String, message: String?, @JvmField val details: Any?) : RuntimeException(message)

/** The plug-in's form of a database exception: its code [a] and message [b]. */
class a_2(exception: f8.G_2, cause: Throwable?) : Exception(exception.message, cause) {
    @JvmField val a: String = exception.code
    @JvmField val b: String? = exception.message
}
