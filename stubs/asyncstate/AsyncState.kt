// Stands in for the payment SDK's request result under other names (invented asyncstate.*): the async.* results.
package asyncstate

typealias AsyncState = async.Async<*>

typealias LoadingState = async.Loading<*>
