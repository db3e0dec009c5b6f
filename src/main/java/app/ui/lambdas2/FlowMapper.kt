package app.ui.lambdas2

/** The modal sheet's state under this package's name. */
typealias FlowMapper = S.a1_2
