/*
 * Bundles many two-argument function bodies into one Function2 class: invoke switches on the
 * integer kind, fixed at construction, and runs that branch against the single captured object.
 * Most branches treat p1 as a Composer, and either call a content function directly or, after a
 * bitmask test on p2, call composer.S() instead. Other branches unpack a packed 64-bit size,
 * forward an event field, rewrap a function result, or start work through Nd.M_2.o. The only state
 * is kind and captured, both set once; branch 2 also reads and writes fields on its captured node.
 * Callers must pair each kind with a captured value of the type that branch casts to.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.view.CardNumberEditText

import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [kind]; [captured] is the value it closes over.
 */
class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own branches, and any other value
     * reaches the final branch, which reads p1 and p2 as lifecycle and view-model objects and
     * captured as a CardNumberEditText.
     */
    @JvmField
    val kind: Int
    /**
     * Never reassigned after construction. Each branch casts it to its own expected type, so a
     * mismatch with kind shows up as a cast exception only when invoke runs, not when the lambda
     * is built.
     */
    @JvmField
    val captured: Any?

    constructor(state: Sb.C_2?, extra: l0.p_2?, flags: Int) : super(2) {
        // kind is fixed at 24 here, so this lambda always runs branch 24, which casts captured to
        // Sb.C_2, the same type as the state parameter.
        this.kind = 24
        this.captured = state
    }

    /**
     * Stores both values as given, with no range check on kind.
     */
    constructor(captured: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Stores captured and kind exactly as the two-argument constructor does.
     */
    constructor(captured: Any?, extra: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Most branches return Unit, but branch 3 returns Boolean TRUE, branches 9, 10 and 11 return a
     * new h1.j_2, and branch 14 returns a new I.b_2, so callers must not assume a Unit result.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = captured as StateHolder
                val ui = p1 as Composer
                val flags = Z.B_2.y(1)
                it.content(flags, ui)

                Unit
            }
            1 -> {
                val it = captured as N.k0_2
                val event = p1 as E0.v_2
                // Only field c of the event is read and passed on; p2 is ignored.
                val position = event.c
                it.b.b(position)

                Unit
            }
            2 -> {
                val node = captured as D.P_2
                val change = p1 as E0.v_2
                val amount = (p2 as r0.b_2).a

                // Nothing happens unless the node's predicate H accepts this change.
                if ((node.H as Function1<Any?, Any?>).invoke(change) as Boolean) {
                    // M acts as a once-only flag: the launch below runs on the first accepted
                    // change and is skipped on later ones until something else clears M.
                    if (!node.M) {
                        // K is created only when still null, so an existing value is reused across
                        // changes.
                        if (node.K == null) {
                            node.K = U4.j_2.d(Int.MAX_VALUE, 6, null)
                        }

                        node.M = true
                        Nd.M_2.o(node.w0(), null, D.O_2(node, null), 3)
                    }

                    // Each component of amount is multiplied by the sign of the matching component
                    // of change.c; signs (-1, 1) with amount components (2, 4) give (-2, 4), and a
                    // zero component of change.c zeroes that component.
                    val x = kotlin.math.sign(r0.b_2.d(change.c))
                    val y = kotlin.math.sign(r0.b_2.e(change.c))
                    val offset = r0.b_2.f(change.c, g5.d_2.d(x * r0.b_2.d(amount), y * r0.b_2.e(amount)))

                    // The safe call means nothing is sent if K is still null at this point.
                    node.K?.j(D.x_2(offset))
                }

                Unit
            }
            3 -> {
                val node = captured as D.v0_2
                val velocityX = (p1 as Number).toFloat()
                val velocityY = (p2 as Number).toFloat()

                Nd.M_2.o(node.w0(), null, D.t0_2(node, velocityX, velocityY, null), 3)
                // Always returns TRUE once the launch has been requested, whatever the velocities
                // are.
                java.lang.Boolean.TRUE
            }
            4 -> {
                // In the test below, p2 masked with 0xb must equal 2: p2 = 2 or 6 gives 2 and may
                // skip, while p2 = 3 gives 3 and always runs the else path.
                val composer = p1 as Composer

                // Skip when no parameter changed and the composer allows skipping
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    e5.s_2.d(false, 0f, false, captured as Da.h_2, composer, 384, 3)
                }

                Unit
            }
            5 -> {
                val it = captured as E3.i_2
                val composer = p1 as Composer

                A6.d_2.f(it, composer, 1)

                Unit
            }
            6 -> {
                val composer = p1 as Composer

                // Same mask test as branch 4; only the content call differs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    composer.Z(773894976)
                    composer.Z(-492369756)

                    // Remembered coroutine scope, created on first composition
                    var remembered = composer.M()
                    // The value from composer.M() is compared with the sentinel Z.m.a; only on a
                    // match is a new scope built and handed to composer.j0, and the new holder
                    // then stands in for the value that was read.
                    if (remembered == Z.m.a) {
                        val coroutineScope = Z.Q_2.h(EmptyCoroutineContext, composer)
                        val holder = Z.F_2(coroutineScope)
                        composer.j0(holder)
                        remembered = holder
                    }

                    composer.q(false)

                    // Both paths leave remembered as a Z.F_2, so this cast holds whether the
                    // holder was just created or read back.
                    val defaultCoroutineScope = (remembered as Z.F_2).a

                    composer.q(false)

                    val bottomSheetState = I8.D_2.l0(emptyArray<D3.P_2>(), composer)

                    val activity = captured as AddressElementActivity
                    val viewModel = activity.c
                    (viewModel.getValue() as Fb.l_2).b.a = bottomSheetState
                    val composeViewId = bf.b_2.M(null, composer, 1)
                    U4.j_2.b(false, Fb.b_2(activity, 0), composer, 0, 1)

                    (viewModel.getValue() as Fb.l_2).b.b = D.j_2(
                        defaultCoroutineScope,
                        composeViewId,
                        activity,
                        2
                    )

                    // The lambda built by h0.t_2.b captures composeViewId, activity and
                    // bottomSheetState from this same pass.
                    wc.l_2.a(
                        null,
                        null,
                        null,
                        h0.t_2.b(1044576262, composer, E3.j_2(composeViewId, activity, bottomSheetState, 1)),
                        composer,
                        3072,
                        7
                    )
                }

                Unit
            }
            7 -> {
                val it = captured as Fb.w_2
                val composer = p1 as Composer
                val flags = Z.B_2.y(1)

                Fb.j_2.c(it, composer, flags)

                Unit
            }
            8 -> {
                val uiModel = captured as Lb.e_2
                val composer = p1 as Composer
                val flags = Z.B_2.y(9)

                Fb.j_2.d(uiModel, composer, flags)

                Unit
            }
            9 -> {
                val size = (p1 as h1.l_2).a
                // Only the low 32 bits of the packed size are used: for 0x0000000500000003 this
                // passes 3, and the result goes into the second slot of L.
                val col = (captured as l0.g_2).a(
                    0,
                    (size and 0xffffffffL).toInt()
                )

                h1.j_2(H9.g_2.L(0, col))
            }
            10 -> {
                val size = (p1 as h1.l_2).a
                val layoutDirection = p2 as h1.m
                // Unlike branches 9 and 11, the full packed size and the layout direction are
                // passed unchanged.
                val offset = (captured as l0.h_2).a(
                    0L,
                    size,
                    layoutDirection
                )
                h1.j_2(offset)
            }
            11 -> {
                val size = (p1 as h1.l_2).a
                val layoutDirection = p2 as h1.m
                // Only the high 32 bits are used: for 0x0000000500000003 this passes 5, placed in
                // the first slot of L.
                val row = (captured as l0.f_2).a(
                    0,
                    (size shr 32).toInt(),
                    layoutDirection
                )

                h1.j_2(H9.g_2.L(row, 0))
            }
            12 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    e5.s_2.d(
                        false,
                        0f,
                        true,
                        captured as com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2,
                        composer,
                        384,
                        3
                    )
                }

                Unit
            }
            13 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val state = captured as Ha.g_2
                    // The third argument is true exactly when state.c.a is an empty string.
                    q6.f_2.e(true, state.c, state.c.a.length == 0, 1, composer, 24646)
                }

                Unit
            }
            14 -> {
                val it = p1 as I.z_2

                // The captured function's result is unwrapped to its field a and rewrapped in a
                // new I.b_2.
                val scrollOffset = ((captured as Function1<Any?, Any?>).invoke(it) as I.b_2).a

                I.b_2(scrollOffset)
            }
            15 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    e5.s_2.d(false, 0f, false, captured as Ia.d_2, composer, 0, 7)
                }

                Unit
            }
            16 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as Composer

                // Both arguments come from changed: changed = 3 gives (1, true), changed = 2 gives
                // (0, false); when P returns false, S() runs instead of the content.
                if (composer.P(changed and 1, (3 and changed) != 2)) {
                    (captured as L0.a_2).a(0, composer)
                } else {
                    composer.S()
                }

                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(1)

                (captured as ComposeView).a(flags, composer)

                Unit
            }
            18 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    e5.s_2.d(false, 0f, false, captured as La.b_2, composer, 0, 7)
                }

                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(1)

                Ma.g_2.a(captured as Va.r_2, composer, flags)

                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(1)

                N.b0_2.h(captured as R.M_2, composer, flags)

                Unit
            }
            21 -> {
                // Only p2 is read here; p1 is ignored.
                val amount = (p2 as r0.b_2).a
                (captured as N.q0_2).e(amount)

                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(1)

                (captured as N.M0_2).a(flags, composer)

                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(9)

                U4.n_2.a(captured as Rb.s_2, composer, flags)

                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val flags = Z.B_2.y(9)

                h5.f_2.s(captured as Sb.C_2, composer, flags)

                Unit
            }
            25 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    Ya.f_2.a(h0.t_2.b(-1473290515, composer, Va.n_2(captured as FinancialConnectionsSheetNativeActivity)), composer, 6)
                }

                Unit
            }
            26 -> {
                // p2 may be null; p1 is not read.
                val bundle = p2 as Int?

                m5.K_2.J(C2.o_2(24, bundle, captured as List<*>?))

                Unit
            }
            27 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    S.t0_2.a(
                        N.H_2(captured as e.q_2, 16),
                        null,
                        false,
                        null,
                        Wa.e_2.c,
                        composer,
                        24576,
                        14
                    )
                }

                Unit
            }
            28 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // Nothing is emitted when flag c is false, even on the non-skipping path.
                    if ((captured as Wb.a0_2).c) {
                        Wb.Z_2.c(0, composer)
                    }
                }

                Unit
            }
            else -> {
                val owner = p1 as androidx.lifecycle.F_2
                val viewModel = p2 as com.stripe.android.view.k0_2
                val flow = viewModel.c
                val lifecycleState = androidx.lifecycle.u_2.DESTROYED

                // The work is started in the scope taken from the lifecycle owner p1, using p2's
                // field c and the captured CardNumberEditText.
                Nd.M_2.o(
                    androidx.lifecycle.o0_2.g(owner),
                    null,
                    com.stripe.android.view.e0_2(owner, flow, null, captured as CardNumberEditText),
                    3
                )

                Unit
            }
        }
    }
}
