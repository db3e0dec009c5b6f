/*
 * Turns a one-argument call into a call on handler, so a clicked annotation reaches the
 * ClickableTextHandler.
 */
package app.consent.ui

import kotlin.jvm.internal.Lambda

/** Hands a click on the consent text to [handler]; [mode] tells the header branch (0) from the plain one (1). */
class ClickableTextLambda(
  @JvmField val handler: ClickableTextHandler?,
  @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(clicked: Any?) {
    // A null handler throws NullPointerException only when a click arrives, not at construction.
    handler!!.invoke(clicked)
  }
}
