// Stands in for the payment SDK's logger; it keeps the debug and error messages it is given ([Loggers.NOOP] keeps none).
package logging

open class Logger {
    @JvmField val errors = ArrayList<String>()
    @JvmField val debugs = ArrayList<String>()

    fun debug(message: String) {
        debugs.add(message)
    }

    open fun error(message: String, cause: Throwable?) {
        errors.add(message)
    }
}

object Loggers {
    @JvmField val NOOP: Logger = object : Logger() {
        override fun error(message: String, cause: Throwable?) {}
    }
}
