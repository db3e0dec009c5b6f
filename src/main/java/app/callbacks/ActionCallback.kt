package app.callbacks

/** An action run on a callback. */
typealias ActionCallback = () -> Unit
