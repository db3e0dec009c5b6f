/*
 * Names the geometry offset type locally, and reads time through a swappable source that defaults
 * to System.nanoTime.
 */
package app.time

/** A packed offset under the name the time lambdas give it. */
typealias OffsetValue = geometry.OffsetValue

/** A clock; [now] reads it. */
class ClockSource(private val read: () -> Long = System::nanoTime) {
    fun now(): Long = read()
}
