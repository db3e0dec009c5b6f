// Stands in for the sign-in SDK's utility (obfuscated m5.K_2): JSON string lists and running a task.
package m5

import org.json.JSONArray

object K_2 {
    fun C(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }

    /** Runs [task] (a Runnable or a function) on this stand-in's executor: at once, in the caller's thread. */
    fun J(task: Any) {
        if (task is Runnable) task.run() else (task as () -> Any?)()
    }
}
