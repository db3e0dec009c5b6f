/*
 * Zero-argument lambda that wraps the captured event in U and hands it to the shared
 * ClickDebouncer, so it fires only outside the 500 ms window.
 */
package app.search

import Eb.U
import kotlin.jvm.internal.Lambda

class DebouncedClickLambda(
    val debouncer: ClickDebouncer,
    val event: () -> Unit,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 0 wraps with tag 1 and every other kind with tag 2.
        when (kind) {
            0 -> {
                val wrapped = U(event, 1)
                debouncer.invokeDebounced(wrapped)
            }
            else -> {
                val wrapped = U(event, 2)
                debouncer.invokeDebounced(wrapped)
            }
        }
        return Unit
    }
}
