// Stand-in for the lifecycle library's Android parts: the application key of the creation extras, and an owner with default extras.
package androidx.lifecycle

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras

object w0_2 {
    /** The key under which the creation extras hold the Application. */
    @JvmField
    val d = object : CreationExtras.Key<Application> {}
}

/** An owner that hands out its own creation extras for the view models made for it. */
interface p_2 {
    fun getDefaultViewModelCreationExtras(): CreationExtras
}
