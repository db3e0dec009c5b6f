/*
 * Tests how StateSource decides whether a provided value can reuse the previous state holder or
 * needs a new one. ProvidedValue's second and third arguments flag an explicit null and a dynamic
 * value. resolveState keeps a holder only when its kind matches the value's kind and, for static
 * values, the values are equal. The counter checks that the default value is computed lazily and
 * only once.
 */
package app.compose

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StateSourceTest {
    private var computed = 0

    private val source = object : StateSource<String?>({ computed++; "default" }) {
        // Options pass the value through as static, with no explicit null and no policy.
        override fun createOptions(value: String?): ProvidedValue<String?> = ProvidedValue(value, false, false, null)
    }

    private fun static(value: String?, explicitNull: Boolean = false) = ProvidedValue<String?>(value, explicitNull, false, null)

    private fun dynamic(value: String?, policy: Any? = null) = ProvidedValue<String?>(value, false, true, policy)

    @Test
    fun defaultStateIsComputedOnFirstRead() {
        // Fetching the state must not yet compute the default; the first value read does, and
        // later reads reuse it.
        val state = source.getState() as StateCell<*>
        assertEquals(0, computed)
        assertEquals("default", state.value)
        assertEquals("default", state.value)
        assertEquals(1, computed)
        assertSame(source.state, state)
    }

    @Test
    fun dynamicValueGetsObservableHolderUpdatedInPlace() {
        val holder = source.resolveState(dynamic("a"), null) as DynamicValueHolder
        assertEquals("a", holder.state.value)
        assertSame(Defaults.structuralEqualityPolicy, holder.state.policy)
        // A dynamic value reuses a dynamic holder and writes the new value into it.
        assertSame(holder, source.resolveState(dynamic("b"), holder))
        assertEquals("b", holder.state.value)
        // A static value does not fit a dynamic holder.
        assertTrue(source.resolveState(static("c"), holder) is ValueState)
    }

    @Test
    fun holderWritesFollowItsPolicy() {
        // Two strings count as equivalent when their lengths match, so writing cd over ab is
        // skipped and abc is stored.
        val sameLength = MutationPolicy { a, b -> (a as String).length == (b as String).length }
        val holder = source.resolveState(dynamic("ab", sameLength), null) as DynamicValueHolder
        assertSame(sameLength, holder.state.policy)
        source.resolveState(dynamic("cd", sameLength), holder)
        assertEquals("ab", holder.state.value)
        source.resolveState(dynamic("abc", sameLength), holder)
        assertEquals("abc", holder.state.value)
    }

    @Test
    fun staticHolderIsKeptOnlyForEqualValue() {
        val holder = source.resolveState(static("a"), null) as ValueState
        assertEquals("a", holder.value)
        // Holders are kept by equality, not identity: a separately built a still reuses the
        // holder.
        assertSame(holder, source.resolveState(static(String(charArrayOf('a'))), holder))
        val other = source.resolveState(static("b"), holder) as ValueState
        assertNotSame(holder, other)
        assertEquals("b", other.value)
        // Null counts only when given on purpose.
        val nullHolder = ValueState(null)
        assertNotSame(nullHolder, source.resolveState(static(null), nullHolder))
        assertSame(nullHolder, source.resolveState(static(null, explicitNull = true), nullHolder))
        // A dynamic value does not fit a static holder.
        assertTrue(source.resolveState(dynamic("a"), holder) is DynamicValueHolder)
    }

    @Test
    fun emptyHolderIsKeptWhileEmpty() {
        val empty = EmptyState(null)
        // An EmptyState holding null is reused for a static value; one holding x is replaced by a
        // ValueState.
        assertSame(empty, source.resolveState(static("a"), empty))
        val filled = EmptyState("x")
        assertEquals("a", (source.resolveState(static("a"), filled) as ValueState).value)
    }
}
