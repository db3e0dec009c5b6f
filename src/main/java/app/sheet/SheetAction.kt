/*
 * Gives the sheet's action type a name in this package.
 */
package app.sheet

typealias SheetAction = institutions.SheetAction
