// Stands in for AndroidX Activity's result API: a result callback and a launcher.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/**
 * This lacks the AndroidX launcher's unregister and its options overload.
 */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
