package app.model

/** A user's action on the sheet: the [selection] it makes. */
class SheetAction(@JvmField val selection: Any?)
