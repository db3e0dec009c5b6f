package app.forms

/** A new [value] of a form field. */
data class FieldUpdate(@JvmField val value: String?)
