package app.consent.ui

/** Takes the consent pane's events. */
typealias ConsentEventHandler = (Any?) -> Unit
