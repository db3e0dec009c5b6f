package app.compose.lambdas

import kotlin.jvm.internal.Lambda

/** Reads the element at the given index of [items] and returns null. */
class ListIndexLambda(val variant: Int, val items: List<*>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An index outside items throws IndexOutOfBoundsException, and the element read is
        // discarded.
        items.get((p1 as Number).toInt())
        return null
    }
}
