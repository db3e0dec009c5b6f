// Stand-in for the analytics SDK's crash shield: an object that has thrown is marked and does no more work.
package crashshield

import java.util.Collections
import java.util.IdentityHashMap

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = obj in crashing

    @JvmStatic
    fun handleThrowable(throwable: Throwable, obj: Any) {
        crashing.add(obj)
    }
}
