// Stands in for the payment SDK's navigator: whether a navigation pops up to the current route.
package navigator

class NavigatorHolder(@JvmField val popUpToCurrent: Boolean)
