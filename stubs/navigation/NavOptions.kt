// Stands in for the navigation library's option builders: the navigate options and the pop-up-to options.
package navigation

class NavOptionsBuilder {
    /** The enter and exit animations (resource ids; -1 for none). */
    class Animations {
        @JvmField var enterAnim = -1
        @JvmField var exitAnim = -1
    }

    @JvmField val options = Animations()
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
