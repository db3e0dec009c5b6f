// Stands in for the payment SDK's logger; it keeps the error messages it is given ([Loggers.NOOP] keeps none).
package logging

open class Logger {
    @JvmField val errors = ArrayList<String>()

    open fun error(message: String, cause: Throwable?) {
        errors.add(message)
    }
}

object Loggers {
    @JvmField val NOOP: Logger = object : Logger() {
        override fun error(message: String, cause: Throwable?) {}
    }
}
