package app.runtime

/** Composable content as compiled. */
typealias ComposableContent = composable.ComposableContent
