// Stands in for AndroidX Lifecycle under obfuscated names: the lifecycle ([a] adds, [b] removes an observer) is the real registry; its owner; the card brand of a code.
package androidx.lifecycle

open class v_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun a(observer: LifecycleObserver) = addObserver(observer)

    fun b(observer: LifecycleObserver) = removeObserver(observer)
}

interface F_2 : LifecycleOwner {
    override val lifecycle: v_2
}

object n0_2 {
    /** The brand of [code]; unknown when none has it. */
    fun i(code: String?): pb.h_2 = pb.h_2.entries.firstOrNull { it.code == code } ?: pb.h_2.Unknown
}
