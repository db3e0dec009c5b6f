/*
 * One-argument lambda whose kind decides how the stored block is used. It can run the block on a
 * field value for its effect, always throw, wrap a state and the block into a MappedSource, or
 * rewrite the low half of a packed Long.
 */
package app.compose.lambdas

import composestate.ValueState
import errors.Failures
import geometry.Packed
import kotlin.jvm.internal.Lambda
import render.Renderers
import state.MappedSource
import textinput.TextFieldValue

class ValueMapper(
    val kind: Int,
    val block: (Any?) -> Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        KIND_FIELD_VALUE -> {
            block(p1 as TextFieldValue)
            Unit
        }
        KIND_NEVER -> throw Failures.unexpected(p1)
        KIND_MAPPED_SOURCE -> MappedSource(p1 as ValueState, block)
        else -> {
            // The low 32 bits are mapped through the block and packed again with the high 32 bits.
            val value = (p1 as Packed).value
            // For a value of (3 shl 32) or 5, code is 5 and count is 3. A low half above
            // 0x7fffffff becomes negative through toInt.
            val code = (value and 0xffffffffL).toInt()
            val count = (value shr 32).toInt()
            val newCode = (block(code) as Number).toInt()
            Packed(Renderers.packInts(count, newCode))
        }
    }

    companion object {
        private const val KIND_FIELD_VALUE = 0
        private const val KIND_NEVER = 1
        private const val KIND_MAPPED_SOURCE = 2
    }
}
