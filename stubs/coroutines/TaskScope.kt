// Stands in for the coroutine scope under an invented name: kotlinx's CoroutineScope.
package coroutines

typealias TaskScope = kotlinx.coroutines.CoroutineScope
