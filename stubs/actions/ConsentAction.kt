// Stands in for the payment SDK's request result under an invented name: the async.Async stand-in.
package actions

typealias ConsentAction = async.Async<*>
