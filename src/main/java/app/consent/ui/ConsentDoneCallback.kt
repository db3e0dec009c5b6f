package app.consent.ui

/** A callback that takes nothing, run when a consent step is done (callers `invoke()` it). */
typealias ConsentDoneCallback = () -> Unit
