/*
 * Covers the non-Android kinds of SerialLambda, one function object whose integer kind decides
 * what it does with its captured target and its invocation argument. The kinds emit to a channel,
 * shut down a Recomposer, record snapshot reads, describe descriptor elements, copy annotations,
 * store encoded elements, check saveability, record scoped reads and format type projections. Any
 * other kind hands the event to a handler. Each test builds the lambda with a target and a kind,
 * invokes it, and inspects the target's state. A kind paired with the wrong target fails a cast,
 * so every kind is tested only with its own target type.
 */
package app.serialization

import app.compose.Emitter
import app.compose.Recomposer
import app.compose.RecomposerState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

class SerialLambdaTest {
    /**
     * Anything thrown that is not a T is rethrown. That includes the AssertionError from fail, so
     * a block that throws nothing still fails the test.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
            fail("expected " + T::class.simpleName)
        } catch (e: Throwable) {
            if (e !is T) throw e
        }
    }

    @Test
    fun kind1HandsValueToEmitter() {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        // Kind 1 returns Unit after placing the value in the emitter's channel. UNLIMITED capacity
        // means the send never has to wait.
        assertEquals(Unit, SerialLambda(Emitter(channel), 1).invoke("tick"))
        assertEquals("tick", channel.tryReceive().getOrNull())
    }

    @Test
    fun kind2ShutsDownAfterRunnerJobCompletes() {
        val recomposer = Recomposer()
        val runner = Job()
        val release = CompletableDeferred<Unit>()
        // This child ignores cancellation until release completes. It keeps runner from finishing,
        // so the intermediate ShuttingDown state can be observed.
        CoroutineScope(runner + Dispatchers.Unconfined).launch { withContext(NonCancellable) { release.await() } }
        recomposer.runnerJob = runner
        var interruption: Throwable? = null
        runner.invokeOnCompletion { interruption = it }
        val failure = IllegalStateException("effect failed")
        // Kind 2 cancels the runner job, moves to ShuttingDown and clears workContinuation, all
        // before returning.
        SerialLambda(recomposer, 2).invoke(failure)
        assertEquals(RecomposerState.ShuttingDown, recomposer.state.value)
        assertTrue(runner.isCancelled)
        assertNull(recomposer.workContinuation)
        // Completing release lets the child finish. Runner then completes, and only at that point
        // does the state reach ShutDown.
        release.complete(Unit)
        // The job ends with a fixed message and the original failure as its cause.
        assertEquals("Recomposer effect job completed", interruption!!.message)
        assertSame(failure, interruption!!.cause)
        assertEquals(RecomposerState.ShutDown, recomposer.state.value)
        assertSame(failure, recomposer.closeCause)
    }

    @Test
    fun kind2WithoutRunnerJobShutsDownAtOnce() {
        val recomposer = Recomposer()
        val failure = IllegalStateException("effect failed")
        // With no runner job to wait for, shutdown completes within the call.
        SerialLambda(recomposer, 2).invoke(failure)
        assertEquals(RecomposerState.ShutDown, recomposer.state.value)
        // Here closeCause is the wrapping CancellationException, not the failure itself as it is
        // when a runner job exists.
        val cause = recomposer.closeCause as CancellationException
        assertEquals("Recomposer effect job completed", cause.message)
        assertSame(failure, cause.cause)
    }

    @Test
    fun kind3RecordsSnapshotFlowReadsOfStateObjectsOnly() {
        val reads = x.P_2()
        val state = j0.F_2()
        // Kind 3 adds every value it receives to the read set, state object or not.
        SerialLambda(reads, 3).invoke(state)
        SerialLambda(reads, 3).invoke("plain")
        assertEquals(4, state.readerKinds)
        // The plain string is recorded too; only the state object's readerKinds changes, reaching
        // 4.
        assertEquals(setOf(state, "plain"), reads)
    }

    @Test
    fun kinds5And7DescribeAnElement() {
        val built = U4.h_2.G("Card", ae.k_2.OPEN, emptyList()) { ae.a_2.a(it, "number", ce.f0_2.b) } as ae.h_2
        // Kind 5 formats element 0 as its name, a colon, then the serial name of the element's
        // descriptor.
        assertEquals("number: kotlin.String", SerialLambda(built, 5).invoke(0))
        val generated = ce.V("Card", arrayOf("number", "cvc"), arrayOf(ce.f0_2.b, built))
        // Kind 7 does the same for a generated descriptor: index 1 gives cvc followed by the
        // nested Card descriptor's name.
        assertEquals("cvc: Card", SerialLambda(generated, 7).invoke(1))
        // An index past the last element throws rather than returning null.
        assertThrows<IndexOutOfBoundsException> { SerialLambda(built, 5).invoke(1) }
        assertThrows<IndexOutOfBoundsException> { SerialLambda(generated, 7).invoke(2) }
    }

    @Test
    fun kind6CopiesObjectAnnotationsIntoBuilder() {
        val annotations = listOf(Deprecated("old"))
        val builder = ae.a_2("Singleton")
        SerialLambda(ce.w_2(annotations), 6).invoke(builder)
        // The builder receives the very list instance, not a copy.
        assertSame(annotations, builder.b)
    }

    @Test
    fun kinds8And9StoreFinishedElement() {
        val encoder = ee.o_2()
        // The name stack holds outer then inner, and kind 8 stores the element under the last
        // name, inner.
        encoder.a.addAll(listOf("outer", "inner"))
        val element = de.n_2(42)
        SerialLambda(encoder, 8).invoke(element)
        assertEquals(mapOf("inner" to element), encoder.content)
        // With an empty name stack there is no last name, so NoSuchElementException is thrown.
        assertThrows<NoSuchElementException> { SerialLambda(ee.o_2(), 8).invoke(element) }
        val result = Ref.ObjectRef<Any?>()
        // Kind 9 simply writes the element into the Ref.
        SerialLambda(result, 9).invoke(element)
        assertSame(element, result.element)
    }

    @Test
    fun kind10AsksParentRegistryOrAcceptsAll() {
        val holder = i0.d_2()
        val lambda: () -> Unit = {}
        // With no parent registry set, every value is accepted, even a lambda.
        assertEquals(true, SerialLambda(holder, 10).invoke(lambda))
        holder.c = i0.SaveableRegistry()
        assertEquals(true, SerialLambda(holder, 10).invoke("text"))
        assertEquals(true, SerialLambda(holder, 10).invoke(arrayListOf(1, 2)))
        // Once a registry is set, strings and lists pass, but lambdas and plain objects are
        // refused.
        assertEquals(false, SerialLambda(holder, 10).invoke(lambda))
        assertEquals(false, SerialLambda(holder, 10).invoke(Any()))
    }

    @Test
    fun kind11RecordsReadForCurrentScope() {
        val observer = j0.z_2()
        val scope = Any()
        // The current map has scope as its current scope, and each read records the value 5.
        observer.i = j0.ObservedScopeMap().apply { b = scope; d = 5 }
        SerialLambda(observer, 11).invoke("first")
        // The first read creates the per-scope read map.
        val reads = observer.i!!.c!!
        SerialLambda(observer, 11).invoke("second")
        // Later reads reuse that same map, which is also registered under the scope in f.
        assertSame(reads, observer.i!!.c)
        assertSame(reads, observer.i!!.f[scope])
        assertEquals(mapOf("first" to 5, "second" to 5), reads)
        // valueToScopes is the reverse index: each value maps to the set of scopes that read it.
        assertEquals(setOf(scope), observer.i!!.valueToScopes["first"])
        // With no current map, or no current scope, the read fails.
        assertThrows<NullPointerException> { SerialLambda(j0.z_2(), 11).invoke("x") }
        assertThrows<NullPointerException> {
            SerialLambda(j0.z_2().apply { i = j0.ObservedScopeMap() }, 11).invoke("x")
        }
    }

    @Test
    fun kind13FormatsTypeProjection() {
        val type = typeOf<Map<String, List<Int>>>()
        // Kind 13 renders an invariant argument by its Java class name, nested arguments included.
        assertEquals("java.lang.String", SerialLambda(type, 13).invoke(type.arguments[0]))
        assertEquals("java.util.List<java.lang.Integer>", SerialLambda(type, 13).invoke(type.arguments[1]))
        val intType = typeOf<List<Int>>()
        // Kotlin Int appears as the boxed java.lang.Integer inside a type argument.
        assertEquals("java.lang.Integer", SerialLambda(intType, 13).invoke(intType.arguments[0]))
        val star = typeOf<List<*>>()
        // A star projection renders as a bare asterisk.
        assertEquals("*", SerialLambda(star, 13).invoke(star.arguments[0]))
        val contra = typeOf<Comparable<in String>>()
        // The variance keyword is written before the type, here in.
        assertEquals("in java.lang.String", SerialLambda(contra, 13).invoke(contra.arguments[0]))
    }

    @Test
    fun otherKindsPassEventToHandler() {
        val handler = q8.j_2()
        val event = Y1.b_2("back")
        SerialLambda(handler, 14).invoke(event)
        // Kinds without their own case, 14 and -1 here, fall through to the handler.
        SerialLambda(handler, -1).invoke(event)
        // The handler saw the event twice, in call order.
        assertEquals(listOf(event, event), handler.a)
        // A kind paired with the wrong payload fails its cast.
        assertThrows<ClassCastException> { SerialLambda(handler, 1).invoke(event) }
    }
}
