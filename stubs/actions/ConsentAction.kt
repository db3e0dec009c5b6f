// Stands in for the payment SDK's request result under an invented name: async.Async.
package actions

typealias ConsentAction = async.Async<*>
