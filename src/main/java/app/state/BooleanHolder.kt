package app.state

/** Holds a Boolean [state]. */
class BooleanHolder(@JvmField val state: app.compose.MutableState)
