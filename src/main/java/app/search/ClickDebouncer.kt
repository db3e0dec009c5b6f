/*
 * Runs an event only when 500 ms have passed since the last call, even a skipped one.
 */
package app.search

class ClickDebouncer {
    var lastEventTime: Long = 0L

    fun invokeDebounced(event: () -> Unit) {
        // The time is reset after every call, so clicks 300 ms apart keep being dropped after the
        // first.
        if (System.currentTimeMillis() - lastEventTime >= 500L) {
            event.invoke()
        }
        lastEventTime = System.currentTimeMillis()
    }
}
