/*
 * A mutable slot for a sheet launcher, null until one is assigned.
 */
package app.launch

class LauncherConfig {
    @JvmField var sheetLauncher: Any? = null
}
