// The partner-auth sheet's dismiss action under an invented name: the consent sheet action, whose ctor (scope, sheet, mode) it shares.
package actions

typealias SheetCallback = app.consent.ui.SheetStateActionLambda
