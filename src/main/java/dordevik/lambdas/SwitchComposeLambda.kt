/*
 * Packs one of eight composable calls into a single two-argument lambda, so one class can stand in
 * for many content blocks. The kind field picks a branch in invoke, and that branch casts the four
 * captured values to the types it needs. The first argument is always used as the Composer. Kinds
 * 1 and the default branch read the second argument as bit flags and may skip composing. The
 * default branch derives an alpha value from the animation state and builds a layer block, which
 * it caches in the composer's slot. It then sets up a node and renders fourth with third inside
 * it.
 */
package dordevik.lambdas

import A.A0_2
import A.E0_2
import A.F0_2
import A.F_2
import A.H0_2
import A.U
import I0.i0_2
import J.J_2
import J.Z_2
import Qd.p0_2
import Vb.H_2
import Wb.S_2
import Z.B_2
import Z.Q_2
import Z.S0_2
import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0

/**
 * kind picks the branch in invoke, and first through fourth hold whatever that branch casts them
 * to. A value of the wrong type makes invoke throw ClassCastException. Any kind outside 0..6 falls
 * to the default branch.
 */
class SwitchComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The extra Int argument is ignored; only the last one selects the kind.
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * p1 must be a Composer. p2 must be a Number for kind 1 and the default branch, and the other
     * kinds ignore it. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Each kind calls a different composable with the four captured arguments.
        when (kind) {
            0 -> {
                // Kinds 0, 2, 3, 4 and 6 each get their last argument from B_2.y with their own
                // constant instead of passing p2 on. Kind 5 passes 3073 directly.
                val changed = B_2.y(9)
                i_2.c(
                    first as LinkStepUpVerificationState,
                    second as SignupPaneLambda,
                    third as (Any?) -> Any?,
                    fourth as Aa.q_2,
                    composer,
                    changed
                )
                return Unit
            }
            1 -> {
                // With p2 = 2, 2 and 0xb is 2, so if composer.B() is also true only composer.S()
                // runs. With p2 = 3 the result is 3 and the content is composed.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val holder = third as E3.i_2
                    val target = first as D3.l_2
                    // target goes both to Q_2.b, together with a U built from holder, and into the
                    // content lambda below, which also captures handler.
                    Q_2.b(target, U(21, holder, target), composer)
                    val handler = fourth as E3.h_2
                    val content = h0.t_2.b(-497631156, composer, Ba.h_2(8, handler, target))
                    C0.c_2.f(target, second as i0.d_2, content, composer, 456)
                }
                return Unit
            }
            2 -> {
                val changed = B_2.y(1)
                J_2.a(first as KProperty0<*>, second as l0.p_2, third as Z_2, fourth as Function2<*, *, *>, composer, changed)
                return Unit
            }
            3 -> {
                val changed = B_2.y(1)
                U4.n_2.c(first as String, second as String, third as String, fourth as String, composer, changed)
                return Unit
            }
            4 -> {
                val changed = B_2.y(1)
                val onDismiss = third as () -> Unit
                S_2.d(first as H_2, second as () -> Unit, onDismiss, fourth as l0.m, composer, changed)
                return Unit
            }
            5 -> {
                X.f_2.a(first as X.a_2, second as X.h_2, third as X.k_2, fourth as h0.s_2, composer, 3073)
                return Unit
            }
            6 -> {
                val changed = B_2.y(4681)
                val secondState = second as p0_2
                val thirdState = third as p0_2
                h5.f_2.l(first as Ha.r_2, secondState, thirdState, fourth as Qd.Q_2, composer, changed)
                return Unit
            }
            else -> {
                // Same check as kind 1, but with mask 3. For example, p2 = 6 gives 2 and may skip,
                // while p2 = 7 gives 3 and composes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val animationSpec = second as F0_2
                    // transitionSpec is invoked further down with animatedState.f(), and its
                    // result is cast to F_2 for E0_2.b.
                    val transitionSpec = Aa.g_2(animationSpec, 8)
                    val animatedState = first as A0_2
                    val current = animatedState.c()
                    val composerImpl = composer
                    composerImpl.Y(-438678252)
                    // 1 when the transition's state equals the captured key, else 0
                    val fromFlag = if (current == third) 1.0f else 0.0f
                    composerImpl.q(false)
                    val targetValue = animatedState.d.value
                    composerImpl.Y(-438678252)
                    // toFlag uses the same test against d.value. For example, if current equals
                    // third but the target does not, the flags go from 1 to 0.
                    val toFlag = if (targetValue == third) 1.0f else 0.0f
                    composerImpl.q(false)
                    // alpha comes from both flags and the spec, and the layer block below is built
                    // from it.
                    val alpha = E0_2.b(
                        animatedState,
                        fromFlag,
                        toFlag,
                        transitionSpec.invoke(animatedState.f(), composerImpl, 0) as F_2,
                        H0_2.a,
                        composerImpl,
                        0
                    )
                    val modifierCompanion = l0.m.a
                    val invalid = composerImpl.f(alpha)
                    var layerBlock = composerImpl.M()
                    // layerBlock is rebuilt and stored with j0 only when f(alpha) is true or
                    // the slot holds Z.m.a; otherwise the stored block is reused.
                    if (invalid || layerBlock === Z.m.a) {
                        layerBlock = o0.f_2(alpha, 17)
                        composerImpl.j0(layerBlock)
                    }
                    val modifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<*, *>)
                    composerImpl.Z(733328855)
                    val measurePolicy = G.o_2.f(l0.c_2.a, false, composerImpl, 0)
                    composerImpl.Z(-1323940314)
                    // keyHash is compared below with composer.M(). x.H_2.n runs when S is true or
                    // the two differ.
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val factory = K0.j_2.b
                    val content = i0_2.i(modifier)
                    composerImpl.c0()
                    // k(factory) is called only while S is true, and m0() is called in every other
                    // case.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.m0()
                    }
                    B_2.u(composerImpl, measurePolicy, K0.j_2.e)
                    B_2.u(composerImpl, locals, K0.j_2.d)
                    val setter = K0.j_2.f
                    if (composerImpl.S || composerImpl.M() != keyHash) {
                        x.H_2.n(keyHash, composerImpl, keyHash, setter)
                    }
                    x.H_2.o(0, content, S0_2(composerImpl), composerImpl, 2058660585)
                    (fourth as h0.s_2).invoke(third, composerImpl, 0)
                    x.H_2.p(composerImpl, false, true, false, false)
                }
                return Unit
            }
        }
    }

}
