// Stands in for kotlinx's launch in its compiled form under another name (invented coroutines.Builders).
package coroutines

typealias Builders = CoroutineBuilders
