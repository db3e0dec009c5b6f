// Stand-in for a media player's track selection as far as exclusions go: each track's exclusion end time.
package trackselection

class ExclusionTracker(length: Int) {
    private val excludedUntil = LongArray(length)

    fun length(): Int = excludedUntil.size

    fun exclude(index: Int, untilMs: Long) {
        excludedUntil[index] = untilMs
    }

    fun isExcluded(index: Int, nowMs: Long): Boolean = excludedUntil[index] > nowMs
}
