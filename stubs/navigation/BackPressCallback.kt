// Stand-in for the navigation library's back-press callback (hands itself to its function) and back-stack entry.
package navigation

class BackPressCallback(private val onBackPressed: Function1<*, *>) {
    @JvmField
    var isEnabled = true

    @Suppress("UNCHECKED_CAST")
    fun handleOnBackPressed() {
        (onBackPressed as (BackPressCallback) -> Any?)(this)
    }
}

/** A back-stack entry: the owner of its view models and lifecycle; its creation extras hold the application. */
class BackStackEntryRef(private val application: android.app.Application?) :
    androidx.lifecycle.ViewModelStoreOwner, androidx.lifecycle.LifecycleOwner, androidx.lifecycle.p_2 {
    override val viewModelStore = androidx.lifecycle.ViewModelStore()
    override val lifecycle = androidx.lifecycle.LifecycleRegistry.createUnsafe(this)

    /**
     * Holds only the application; the navigation library's entry also adds its owners and
     * arguments.
     */
    override fun getDefaultViewModelCreationExtras() =
        androidx.lifecycle.viewmodel.MutableCreationExtras().apply { if (application != null) set(androidx.lifecycle.w0_2.d, application) }
}
