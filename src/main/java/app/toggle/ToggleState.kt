package app.toggle

/** A switch whose Boolean is kept in [state]. */
class ToggleState(@JvmField val state: app.compose.MutableState)
