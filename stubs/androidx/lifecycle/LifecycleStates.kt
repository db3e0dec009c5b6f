// Stands in for the lifecycle library's state under its obfuscated name (androidx.lifecycle.u_2); [a] is isAtLeast.
package androidx.lifecycle

enum class u_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    fun a(state: u_2) = this >= state
}
