// Stands in for the payment SDK's registry of activity-result launchers (invented registry.LauncherRegistry): the launcher, once one is registered.
package registry

class LauncherRegistry {
    @JvmField var launcher: Any? = null
}
