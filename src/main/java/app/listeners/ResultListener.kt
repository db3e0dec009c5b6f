/*
 * A single-method interface, so a Kotlin lambda can be passed wherever one is expected.
 */
package app.listeners

import app.results.ResultPayload

/** Hears a result; the host hands one in. */
fun interface ResultListener {
    fun onResult(result: ResultPayload)
}
