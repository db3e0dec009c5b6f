package app.ui.misc

/** A wrapper that the dispatch lambda names by its class. */
open class Wrapper
