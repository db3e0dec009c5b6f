// Stands in for the payment SDK's navigation scaffold parts (invented navigation.* names): a host's defaults, the route's scaffold state.
package navigation

class NavigationHost(@JvmField val defaults: Any?)

class ScaffoldState

object NavigationRoute {
    @JvmField val scaffoldState = ScaffoldState()
}
