// Stands in for the UI toolkit's runtime state helpers: mutableStateOf, State/MutableState and updateChangedFlags.
package composestate

interface ValueState {
    val value: Any?
}

class MutableValueState<T>(override var value: T) : ValueState {
    /** The policy that tells when a written value counts as a change; null for none. */
    @JvmField
    var policy: Any? = null

    constructor(value: T, policy: Any?) : this(value) {
        this.policy = policy
    }

    /** The value, for callers that read it through a getter call (`runtime.MutableValue`). */
    @JvmName("readValue")
    fun getValue(): T = value

    /** Stores [value] unless the policy finds it equivalent to the current one. */
    @JvmName("writeValue")
    fun setValue(value: T) {
        if ((policy as app.compose.MutationPolicy?)?.equivalent(this.value, value) != true) this.value = value
    }
}

object StateSupport {
    // Each argument has three bits from bit 1 on; the lower two say Same (01) or Different (10).
    private const val LOW_BITS = 0x12492492
    private const val HIGH_BITS = 0x24924924

    /**
     * With no policy set here every write is stored and no read is tracked, while Compose's
     * mutableStateOf uses structural equality and skips equal writes.
     */
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableValueState<T> = MutableValueState(value)

    /** On a restart the parent's Different no longer holds: it becomes Same; Static and the other bits stay. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or low or (high ushr 1) or ((low shl 1) and high)
    }
}
