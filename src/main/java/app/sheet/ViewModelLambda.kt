/*
 * Gives the screens' view-model lambda type a name in this package.
 */
package app.sheet

typealias ViewModelLambda = screens.ViewModelLambda
