/*
 * Names the consent pane's callback types as aliases of two shapes: a handler taking one untyped
 * argument, and a callback taking none. ConsentState carries the header flag and the header and
 * footer content.
 */
package app.consent.ui

/** The consent body's state: whether it shows a [header], and its [footer]. */
class ConsentState(@JvmField val hasHeader: Boolean, @JvmField val header: Any?, @JvmField val footer: Any?)

/** Takes what was clicked in the consent texts (a link's annotation). */
typealias ClickableTextHandler = ConsentEventHandler

/** Runs when the consent pane's continue button is pressed. */
typealias ContinueHandler = ConsentDoneCallback

typealias ConsentScreenCallback = ConsentEventHandler
