// Stands in for the UI toolkit's view configuration and its composition local (invented platform.* names).
package platform

class ViewSettings(private val maximumFlingVelocity: Float) {
    /**
     * This is fixed at 8000 here, whereas on Android the value comes from the device's view
     * configuration.
     */
    fun maximumFlingVelocity() = maximumFlingVelocity
}

object PlatformLocals {
    @JvmField val viewConfiguration = Z.n1_2 { ViewSettings(8000f) }
}
