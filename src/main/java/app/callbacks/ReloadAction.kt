/*
 * Names a callback type that takes no arguments and returns nothing, used as a reload action.
 */
package app.callbacks

typealias ReloadAction = () -> Unit
