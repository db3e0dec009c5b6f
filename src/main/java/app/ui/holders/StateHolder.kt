package app.ui.holders

/** A holder of screen state that a supplier hands back as it is. */
class StateHolder
