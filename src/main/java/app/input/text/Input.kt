/*
 * Value types for a text field's contents and its IME action, with the action kept as the
 * platform's integer code.
 */
package app.input.text

/** A field's value: its packed [selection] and the packed range still being composed (null when none). */
data class EditorValue(val text: String, val selection: Long, val composition: Long?)

/** The IME action a field asks for, as the platform's code. */
data class ImeActionValue(val imeAction: Int)

/**
 * Keyboard options, reduced here to the IME action code.
 */
class KeyboardSettings(@JvmField val imeAction: Int)
