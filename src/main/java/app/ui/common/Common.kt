package app.ui.common

/** The text field's selection manager under the name the text-field lambdas give it. */
typealias ItemHolder = selection.ItemHolder
