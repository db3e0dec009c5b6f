/*
 * Two annotation kinds, each matched by the string key that its spans carry.
 */
package app.search

/** The kinds of annotation in a styled text, by the [key] of their annotation span. */
enum class AnnotationType(@JvmField val key: String) {
    Bold("bold"),
    Link("link"),
}
