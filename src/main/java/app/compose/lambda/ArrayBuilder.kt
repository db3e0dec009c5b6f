/*
 * Appends values in order to a list presized for the expected count, which still grows past it if
 * needed.
 */
package app.compose.lambda

/** Collects values in the order they are added, up to the [capacity] it expects. */
class ArrayBuilder(capacity: Int) {
    @JvmField val values = ArrayList<Any?>(capacity)

    fun add(value: Any?) {
        values.add(value)
    }
}
