/*
 * Runs several one-argument function bodies from one class: kind picks a branch of invoke, and
 * payload is cast to whatever that branch expects. Branches include filling a polymorphic
 * descriptor builder, forwarding a value to an emitter, shutting down a recomposer when its effect
 * job ends, removing a fragment from a container view, and formatting a type projection. Most
 * branches return Unit; the formatting branches return strings, and kind 4 returns a provider's
 * value. Any kind not listed goes to the else branch.
 */
package app.serialization

import ae.SerialDescriptor
import app.compose.Emitter
import app.compose.Recomposer
import app.compose.RecomposerState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import saveable.StateHolderRef

/**
 * Several lambda bodies in one class; [kind] selects the body and [payload] is its captured value.
 */
class SerialLambda(val payload: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Casts in each branch are unchecked, so pairing a kind with a payload or argument of another
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = run {
        when (kind) {
            0 -> {
                val obj = p1 as ae.a_2
                ae.a_2.a(obj, "type", ce.f0_2.b)
                val serializer = payload as PolymorphicSerializer
                // The serial name embeds the base class's simple name, so a base class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                ae.a_2.a(
                    obj, "value", U4.h_2.F(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ae.k_2.b,
                        *emptyArray<SerialDescriptor>()
                    )
                )
                val list = serializer.annotations
                obj.b = list
                kotlin.Unit
            }
            1 -> {
                (payload as Emitter).emit(p1)
                kotlin.Unit
            }
            2 -> {
                val throwable = p1 as Throwable
                val recomposer = payload as Recomposer
                val message = "Recomposer effect job completed"
                val interruption = CancellationException(message)
                // The job's throwable becomes the cause of the cancellation, so closeCause or the
                // cancelled runner job still carries the original failure.
                interruption.initCause(throwable)
                // State changes and field updates happen under the state lock, so other holders
                // of that lock see them together.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // With a runner job, the state only moves to ShuttingDown and the
                    // Od.d_2 handler runs when the job finishes. With none, the interruption is
                    // stored as the close cause and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.state.value = RecomposerState.ShuttingDown
                        runnerJob.cancel(interruption)
                        recomposer.workContinuation = null
                        // Registered after the cancel; if the job has already completed, the
                        // coroutines library runs the handler at once.
                        runnerJob.invokeOnCompletion(Od.d_2(3, recomposer, throwable))
                    } else {
                        recomposer.closeCause = interruption
                        recomposer.state.value = RecomposerState.ShutDown
                    }
                }
                kotlin.Unit
            }
            3 -> {
                if (p1 is j0.F_2) {
                    p1.e(4)
                }
                (payload as x.P_2).d(p1)
                kotlin.Unit
            }
            4 -> {
                val p1 = p1 as Z0.F_2
                val provider = payload as Z0.k_2
                // Copies the argument with its first field set to null and the other four
                // unchanged, then returns the value that the provider gives for that copy.
                val result = Z0.F_2(
                    null,
                    p1.b,
                    p1.c,
                    p1.d,
                    p1.e
                )
                provider.a(result).value
            }
            5 -> {
                val p1 = p1 as Int
                val payload = payload as ae.h_2
                // Formats element p1 as its name, a colon and space, then a() of its g entry; an
                // index outside f throws.
                val name = payload.f[p1]
                "" + name + ": " + payload.g[p1].a()
            }
            6 -> {
                val p1 = p1 as ae.a_2
                val payload = payload as ce.w_2
                p1.b = payload.d
                kotlin.Unit
            }
            7 -> {
                val p1 = p1 as Int
                val payload = payload as ce.V
                // Same format as kind 5, but the element's text comes from h(p1).
                val name = payload.e[p1]
                "" + name + ": " + payload.h(p1).a()
            }
            8 -> {
                val p1 = p1 as de.n_2
                val payload = payload as ee.o_2
                // last() throws NoSuchElementException when a is empty.
                val key = payload.a.last()
                payload.N(p1, key)
                kotlin.Unit
            }
            9 -> {
                val p1 = p1 as de.n_2
                @Suppress("UNCHECKED_CAST")
                (payload as Ref.ObjectRef<Any?>).element = p1
                kotlin.Unit
            }
            10 -> {
                val registry = (payload as StateHolderRef).c
                // When c is null no check is made and the result is true.
                registry?.a(p1) ?: true
            }
            11 -> {
                val payload = payload as j0.z_2
                val state = payload.g
                // The whole update runs under payload.g's lock, so creating values and the call
                // that uses them happen together for other holders of that lock.
                synchronized(state) {
                    val current = payload.i!!
                    // Both payload.i and its b must be set here; otherwise the !! throws
                    // NullPointerException.
                    val group = current.b!!
                    val address = current.d
                    var values = current.c
                    // values is created only once, stored in c and registered with the group
                    // through f.m, so later calls reuse that instance.
                    if (values == null) {
                        values = x.G_2()
                        current.c = values
                        current.f.m(group, values)
                    }
                    current.c(p1, address, group, values)
                    kotlin.Unit
                }
            }
            12 -> {
                val p1 = p1 as FragmentContainerView
                val container = payload as FragmentManager?
                var item: Fragment? = null
                if (container != null) {
                    item = container.findFragmentById(p1.id)
                }
                // A fragment is handled only if the manager exists, a fragment has the container's
                // id, and the manager's state is not saved.
                if (item != null && !container!!.isStateSaved) {
                    // The isStateSaved check avoids the IllegalStateException that committing
                    // after state is saved would raise; commitNow applies the removal
                    // synchronously.
                    container.beginTransaction().remove(item).commitNow()
                }
                kotlin.Unit
            }
            13 -> {
                // Only the text between the first '<' and the last '>' is kept, so a reference
                // rendered as List<out String> yields out String.
                val p1 = p1 as KTypeProjection
                // Formatted by a TypeReference holding the projection as its only argument.
                TypeReference((payload as TypeReference).classifier, listOf(p1), false).toString().substringAfter('<').substringBeforeLast('>')
            }
            else -> {
                // Every kind not matched above, negative ones included, ends here and needs a
                // Y1.b_2 argument.
                val event = p1 as Y1.b_2
                q8.j_2.c(payload as q8.j_2, event)
            }
        }
    }
}
