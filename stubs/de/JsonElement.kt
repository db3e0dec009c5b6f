// Stands in for the JSON library's element type (obfuscated de.n_2): one JSON value.
package de

/** One JSON value [a]: a string, number, boolean, null, or a list or map of elements. */
open class n_2(@JvmField val a: Any?)
