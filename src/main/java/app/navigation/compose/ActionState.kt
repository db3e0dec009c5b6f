package app.navigation.compose

/** The dialog navigator under this package's name. */
typealias ActionState = E3.i_2
