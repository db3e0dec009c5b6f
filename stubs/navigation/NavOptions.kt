// Stands in for the navigation library's option builders: the navigate options and the pop-up-to options.
package navigation

class NavOptionsBuilder {
    @JvmField var launchSingleTop = false
    @JvmField var popUpToRoute: String? = null
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

class PopUpToBuilder {
    @JvmField var inclusive = false
    @JvmField var saveState = false
}
