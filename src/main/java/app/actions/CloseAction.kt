/*
 * Names a callback type that takes no arguments and returns nothing, used as a close action.
 */
package app.actions

typealias CloseAction = () -> Unit
