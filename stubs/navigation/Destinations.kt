// Stands in for the payment SDK's navigation: destinations, the route to one from a pane, and a navigation manager that keeps the routes it was sent to.
package navigation

open class Destination(@JvmField val route: String)

object PrimaryDestination : Destination("primary")

object AlternateDestination : Destination("alternate")

object Destinations {
    fun route(destination: Destination, referrer: String): String = "${destination.route}?referrer=$referrer"
}

class NavigationManager {
    @JvmField val routes = ArrayList<String>()
}

object Navigator {
    /** [mask] is the default-argument mask of the compiled call. */
    fun navigate(manager: NavigationManager, route: String, mask: Int) {
        manager.routes.add(route)
    }
}

typealias BackStackEntry = D3.l_2

/** The controller a navigation host is given. */
typealias NavigationController = D3.G_2
