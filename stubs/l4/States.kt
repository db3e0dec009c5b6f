// Stands in for a payment SDK pane state (obfuscated l4.b_2): a request's result (async.Async), l_2 its loading state.
package l4

interface b_2

typealias l_2 = async.Loading<*>
