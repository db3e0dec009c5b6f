/*
 * Consent-pane names for the async library's result and success types.
 */
package app.consent.state

/** A request's result on the consent pane. */
typealias ConsentAction = async.Async<*>

typealias ConsentActionSuccess = async.Success<*>
