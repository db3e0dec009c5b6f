// Stands in for the navigation library's composable destination (invented navcompose.* name): its [content] composes an entry.
package navcompose

class ComposeDestination(@JvmField val content: (navigation.BackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit)
