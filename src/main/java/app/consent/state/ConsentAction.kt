package app.consent.state

/** A request's result on the consent pane: the async.Async stand-in. */
typealias ConsentAction = async.Async<*>

typealias ConsentActionSuccess = async.Success<*>
