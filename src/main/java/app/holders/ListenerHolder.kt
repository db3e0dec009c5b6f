package app.holders

/** Holds the [listener] that results are handed to. */
class ListenerHolder(@JvmField val listener: Any?)
