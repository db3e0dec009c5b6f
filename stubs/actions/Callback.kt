// Stands in for payment SDK callbacks (invented actions.* names): a callback of one value; the sheet's action under another name (app.model.SheetAction).
package actions

typealias Callback = (Any?) -> Any?

typealias SheetAction = app.model.SheetAction
