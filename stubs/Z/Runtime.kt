// Stands in for the UI toolkit's runtime under its obfuscated Z names: empty marker, scopes, locals, effects and helpers; a recorded lambda.
package Z

import androidx.compose.runtime.Composer
import composestate.MutableValueState
import composestate.StateSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The type of the empty-slot marker. */
class k0_2

/** Holds the empty-slot marker: what a slot reads before anything is stored in it. */
object m {
    @JvmField
    val a = k0_2()

    @JvmField
    val empty = a
}

/** A restart group's scope; [d] is the lambda that composes the group again. */
class D0_2 {
    @JvmField
    var d: Function2<Composer, Int, Any?>? = null

    var updateBlock: Function2<Composer, Int, Any?>?
        get() = d
        set(value) {
            d = value
        }
}

/** The updater handed to a node's modifier content; [a] is the composer. */
class S0_2(@JvmField val a: Composer) {
    companion object {
        fun update(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) = B_2.u(composer, value, setter)
    }
}

/** A composition local with its [default] value; [a] and [provides] pair it with a value. */
open class n1_2(@JvmField val default: () -> Any?) {
    fun a(value: Any?) = B0_2(this, value)

    infix fun provides(value: Any?) = a(value)
}

/** A value provided for a composition local. */
class B0_2(@JvmField val local: Any?, @JvmField val value: Any?)

/**
 * A compiled lambda of outside code whose body this stand-in does not have: a call with a composer
 * records [name] and the [captured] values on it; any other call is kept in [calls]. A cast to a
 * function type passes for its [arity] only.
 */
open class RecordedLambda(@JvmField val name: String, @JvmField val captured: Array<out Any?>, override val arity: Int = 0) :
    kotlin.jvm.internal.FunctionBase<Any?>,
    Function0<Any?>, Function1<Any?, Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    @JvmField val calls = ArrayList<List<Any?>>()

    private fun call(vararg args: Any?): Any? {
        val composer = args.firstOrNull { it is Composer } as Composer?
        if (composer != null) composer.emit(name, *captured) else calls.add(args.toList())
        return Unit
    }

    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(p1, p2, p3)
}

/** Keeps a remembered coroutine scope ([a]). */
class F_2(@JvmField val a: CoroutineScope)

/** The scope a disposable effect runs in. */
class O_2

object Q_2 {
    /** A scope for the composition's coroutines; they start at once, in the caller's thread. */
    fun h(context: CoroutineContext, composer: Composer): CoroutineScope = CoroutineScope(Dispatchers.Unconfined + context + Job(context[Job]))

    /** Launches [effect] (a compiled suspend lambda on a scope) when [key] changes. */
    fun d(composer: Composer, key: Any?, effect: Function2<Any?, Any?, Any?>) {
        composer.cache(key) {
            // Nothing cancels this job when key changes or the caller leaves, unlike
            // LaunchedEffect, and it starts on Dispatchers.Unconfined rather than the
            // composition's dispatcher.
            h(EmptyCoroutineContext, composer).launch(start = CoroutineStart.UNDISPATCHED) {
                suspendCoroutineUninterceptedOrReturn<Any?> { effect(this, it) }
            }
        }
    }

    /** Runs [effect] when [key] changes and keeps what it returns. */
    fun b(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {
        // Unlike DisposableEffect, nothing here disposes the kept result when key changes or the
        // caller leaves.
        composer.cache(key) { effect(O_2()) }
    }

    /** Runs [effect] after each composition of the caller. */
    fun g(effect: Function0<Any?>, composer: Composer) {
        // The effect runs at once, inside the call, while Compose's SideEffect waits until the
        // composition is applied.
        effect()
    }
}

object B_2 {
    fun y(flags: Int): Int = StateSupport.updateChangedFlags(flags)

    fun updateChangedFlags(flags: Int): Int = y(flags)

    fun update(flags: Int): Int = y(flags)

    fun applySetter(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) = u(composer, value, setter)

    fun provideLocals(values: Array<out B0_2?>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        b(values, content, composer, changed)

    fun createMutableState(value: Any?): MutableValueState<Any?> = MutableValueState(value)

    /** Sets [value] on the current node with [setter] when it differs from the one set before. */
    fun u(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        if (composer.S || composer.M() != value) {
            composer.j0(value)
            composer.apply(value, setter)
        }
    }

    /** A state that follows [flow], starting at [initial]. */
    fun f(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): MutableValueState<Any?> =
        composer.cache(flow) {
            // The collection is never cancelled or restarted for a new context, unlike
            // collectAsState's, which runs in a LaunchedEffect.
            MutableValueState(initial).also { state ->
                Q_2.h(context ?: EmptyCoroutineContext, composer).launch { flow.collect { state.value = it } }
            }
        }

    fun g(flow: StateFlow<*>, composer: Composer): MutableValueState<Any?> = f(flow, flow.value, null, composer, 0, 0)

    /** A remembered state that always holds the latest [value]. */
    fun s(value: Any?, composer: Composer): MutableValueState<Any?> = composer.cache(Unit) { MutableValueState(value) }.also { it.value = value }

    /** Composes [content] with [values] provided. */
    fun b(values: Array<out B0_2?>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.provide(values) { content(composer, (changed shr 3) and 0xe) }
    }
}
