// Stands in for the payment SDK's logger; it keeps the error messages it is given.
package logging

class Logger {
    @JvmField val errors = ArrayList<String>()

    fun error(message: String, cause: Throwable?) {
        errors.add(message)
    }
}
