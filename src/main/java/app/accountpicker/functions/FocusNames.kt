/*
 * Gives two q0 types extra names here, so each pair of aliases below resolves to one type.
 */
package app.accountpicker.functions

/** The focus manager under the names this package gives it. */
typealias FocusStateHolder = q0.k_2

typealias FocusRequester = q0.k_2

/** A focus requester. */
typealias TextFieldController = q0.t_2

typealias FocusRequestHandle = q0.t_2

/** A focus-target node. */
typealias A_2 = FocusTargetNode
