/*
 * Gives the geometry package's size value type a local name.
 */
package app.size

typealias IntSizeValue = geometry.SizeValue
