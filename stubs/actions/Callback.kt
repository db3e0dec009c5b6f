// Stands in for a payment SDK callback under an invented name (actions.Callback): a callback of one value.
package actions

typealias Callback = (Any?) -> Any?
