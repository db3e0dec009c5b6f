/*
 * Loading-code names for the async library's general and loading states.
 */
package app.loading

typealias LoadState = async.Async<*>

typealias LoadingState = async.Loading<*>
