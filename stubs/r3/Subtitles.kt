// Stands in for the media library's subtitle types (obfuscated r3 names): a subtitle of timed cue groups, output options, cues with timing.
package r3

/** Events at ascending [times] (us), each starting the group of [cues] shown until the next event. */
open class d_2(private val times: LongArray, private val cues: List<List<Any?>>) {
    /** The time of event [index]. */
    fun d(index: Int): Long = times[index]

    /** The cues shown at [timeUs]: those of the last event at or before it. */
    fun e(timeUs: Long): List<Any?> = times.indexOfLast { it <= timeUs }.let { if (it < 0) emptyList() else cues[it] }

    /** The number of events. */
    fun f(): Int = times.size

    /** The index of the first event after [timeUs], or -1. */
    fun a(timeUs: Long): Int = times.indexOfFirst { it > timeUs }
}

/** Output options: start time [a] (-9223372036854775807 when unset) and [b], output all cues. */
class k_2(@JvmField val a: Long, @JvmField val b: Boolean)

/** Cues with their start and duration (us). */
data class a_2(val cues: List<Any?>, val startTimeUs: Long, val durationUs: Long)
