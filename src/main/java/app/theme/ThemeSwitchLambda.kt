/*
 * Runs one of sixteen numbered composable bodies (cases 0 to 15) or a fallback, chosen by
 * `caseId`, using the same `content` and `changedFlags` in every case. Some cases provide a single
 * value (from a colour, a `k2_2` field or an `e0_2` call) around `content`. Others build a row or
 * column node and then invoke `content` in it. Cases 4, 6 and 14 build new instances of this class
 * (with `caseId` 3, 5 and 13) and pass them on wrapped by `h0.t_2.b`, so one case drives another.
 * Case 13 hands off in turn to `ContentLambda`.
 */
package app.theme

import G.U
import G.X_2
import G.j_2
import G.u_2
import G.x_2
import I0.i0_2
import K0.Y_2
import S.N_2
import S.P_2
import S.V
import S.W_2
import S.e0_2
import S.j2_2
import S.k2_2
import S.l2_2
import Z.B0_2
import Z.B_2
import Z.Q_2
import Z.S0_2
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.content.ContentLambda
import app.style.SelectionStyle
import app.style.StyleColors
import app.style.StyleLocals
import h0.s_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import l0.m
import l1.r_2
import s0.p_2
import x.H_2

/** Composable lambda whose body is picked by [caseId]. */
class ThemeSwitchLambda(
    @JvmField val content: s_2,
    @JvmField val changedFlags: Int,
    @JvmField val caseId: Int
) : Lambda<Any>(2), Function2<Any, Any, Any> {

    /**
     * `p1` must be a `Composer` and `p2` a `Number` in every case; both are cast without checks.
     * Any `caseId` outside 0 to 15, including negative ones, falls to the `else` branch.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when `p2` masked with `0x0b` equals 2 and
                // `composer.B()` is true. For example, `p2` = 6 gives `0b0110 and 0b1011` = 2 and
                // may skip. `p2` = 3 gives 3 and always runs the body.
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val providedValues = arrayOfNulls<B0_2>(1)
                    val localKey = W_2.a
                    val colors = composer.j(P_2.a) as N_2
                    // The array holds one entry: `colors.d()` wrapped in `p_2` and bound to
                    // `W_2.a`.
                    providedValues[0] = localKey.a(p_2(colors.d()))
                    // Bits `0x70` of `changedFlags` shifted right by 9 are merged with 8. For
                    // example, `changedFlags` = `0x2000` gives `0x10`, and the flags passed are
                    // `0x18`.
                    B_2.b(providedValues, content, composer, 8 or ((changedFlags shr 9) and 0x70))
                } else {
                    composer.S()
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val providedValues = arrayOfNulls<B0_2>(1)
                    val localKey = W_2.a
                    val colors = composer.j(P_2.a) as N_2
                    providedValues[0] = localKey.a(p_2(colors.d()))
                    // The same as case 0, except that bits are taken from 15 places up.
                    // `changedFlags` = `0x80000` shifts to `0x10` and passes `0x18`.
                    B_2.b(providedValues, content, composer, 8 or ((changedFlags shr 15) and 0x70))
                } else {
                    composer.S()
                }
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val providedValues = arrayOfNulls<B0_2>(1)
                    val localKey = X.d_2.a
                    // Reads `o` on the `X.a_2` found under `X.c_2.a`. `getValue()` must return a
                    // `p_2`, whose `a` is rewrapped for `X.d_2.a`.
                    val color = ((composer.j(X.c_2.a) as X.a_2).o.getValue() as p_2).a
                    providedValues[0] = localKey.a(p_2(color))
                    B_2.b(providedValues, content, composer, 8 or ((changedFlags shr 15) and 0x70))
                } else {
                    composer.S()
                }
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    // Passes field `g` of the `k2_2` read under `l2_2.b`. Case 5 runs the same
                    // call with field `j` instead.
                    j2_2.a((composer.j(l2_2.b) as k2_2).g, content, composer, (changedFlags shr 3) and 0x70)
                } else {
                    composer.S()
                }
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val provided = arrayOf(V.a.a(e0_2.w(6, composer)))
                    // The inner lambda has `caseId` 3, so this case first provides `e0_2.w(6,
                    // composer)` under `V.a` and then runs case 3's body inside it.
                    val innerLambda = ThemeSwitchLambda(content, changedFlags, 3)
                    B_2.b(provided, h0.t_2.b(770166432, composer, innerLambda), composer, 56)
                } else {
                    composer.S()
                }
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    j2_2.a((composer.j(l2_2.b) as k2_2).j, content, composer, (changedFlags shr 6) and 0x70)
                } else {
                    composer.S()
                }
            }

            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val provided = arrayOf(V.a.a(e0_2.x(6, composer)))
                    // The same nesting as case 4, but it provides `e0_2.x` and wraps case 5.
                    val innerLambda = ThemeSwitchLambda(content, changedFlags, 5)
                    B_2.b(provided, h0.t_2.b(2115920639, composer, innerLambda), composer, 56)
                } else {
                    composer.S()
                }
            }

            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val provided = arrayOf(V.a.a(e0_2.w(6, composer)))
                    // Shifting left by 3 moves bits `0x0e` to `0x70`. For example, `changedFlags`
                    // = 6 gives `0x30`, so the flags passed are `0x38`.
                    B_2.b(provided, content, composer, 8 or ((changedFlags shl 3) and 0x70))
                } else {
                    composer.S()
                }
            }

            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val outerModifier = androidx.compose.foundation.layout.d_2.b(m.a, 1.0f)
                    val rowArrangement = j_2.b
                    val alignment = l0.c_2.k
                    // Only bits `0x1c00` of `changedFlags` reach `content`, because `0x1b6`
                    // shifted right by 6 is 6, and 6 masked with `0x70` is 0. For example,
                    // `changedFlags` = `0x400` gives `flags` = `0x5b6`, and `content` receives
                    // `0x16`.
                    val flags = (changedFlags and 0x1c00) or 0x1b6
                    val outerComposer = composer
                    outerComposer.Z(693286680)
                    val rowMeasurePolicy = U.a(rowArrangement, alignment, outerComposer, 54)
                    outerComposer.Z(-1323940314)
                    // The `Long` field `T` is reduced to an `Int`. This key is later compared with
                    // `M()` to decide whether `H_2.n` runs.
                    val compKey = java.lang.Long.hashCode(outerComposer.T)
                    val currentCompositionLocalMap = outerComposer.l()
                    val factory = K0.j_2.b
                    val rowModifier = i0_2.i(outerModifier)
                    outerComposer.c0()
                    // `S` picks between `k(factory)` and `m0()`. The same flag below forces
                    // `H_2.n` regardless of the key.
                    if (outerComposer.S) {
                        outerComposer.k(factory)
                    } else {
                        outerComposer.m0()
                    }
                    B_2.u(outerComposer, rowMeasurePolicy, K0.j_2.e)
                    B_2.u(outerComposer, currentCompositionLocalMap, K0.j_2.d)
                    val updateBlock = K0.j_2.f
                    // When `S` is false and `M()` already equals `compKey`, the `H_2.n` call is
                    // left out.
                    if (outerComposer.S || !Intrinsics.areEqual(outerComposer.M(), Integer.valueOf(compKey))) {
                        H_2.n(compKey, outerComposer, compKey, updateBlock)
                    }
                    H_2.o(0, rowModifier, S0_2(outerComposer), outerComposer, 2058660585)
                    val rowScope = X_2.a
                    // `content` gets the row scope `X_2.a` as its first argument, plus the flags
                    // computed above.
                    content.invoke(rowScope, outerComposer, ((flags shr 6) and 0x70) or 6)
                    // This call follows `content` and comes after the groups opened earlier by
                    // `Z`, `c0` and `H_2.o`. Case 15 uses four `q` calls at the matching point
                    // instead.
                    H_2.p(outerComposer, false, true, false, false)
                } else {
                    composer.S()
                }
            }

            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    // Passes bits `0x0e` of `changedFlags` shifted right by 9. For example,
                    // `0xC00` gives 6.
                    e0_2.i(content, composer, (changedFlags shr 9) and 0x0e)
                } else {
                    composer.S()
                }
            }

            10 -> {
                p1 as Composer
                (p2 as Number).toInt()
                // Unlike the other cases, there is no skip check here. `p2` is read but ignored,
                // and the flags always have bit 0 set through `changedFlags or 1`.
                val bitmask = B_2.y(changedFlags or 1)
                e0_2.i(content, p1, bitmask)
            }

            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    // Moves bits `0x0e` of `changedFlags` to `0x1c00`, so that shifting right by 6
                    // below lands them on `0x70`. For example, `changedFlags` = 6 gives `0xC00`,
                    // and `content` receives `0x36`.
                    val flags = (changedFlags shl 9) and 0x1c00
                    val outerModifier = m.a
                    val columnArrangement = j_2.c
                    val alignment = l0.c_2.m
                    val outerComposer = composer
                    outerComposer.Z(-483455358)
                    val columnMeasurePolicy = u_2.a(columnArrangement, alignment, outerComposer, 0)
                    outerComposer.Z(-1323940314)
                    val compKey = java.lang.Long.hashCode(outerComposer.T)
                    val currentCompositionLocalMap = outerComposer.l()
                    val factory = K0.j_2.b
                    val columnModifier = i0_2.i(outerModifier)
                    outerComposer.c0()
                    if (outerComposer.S) {
                        outerComposer.k(factory)
                    } else {
                        outerComposer.m0()
                    }
                    B_2.u(outerComposer, columnMeasurePolicy, K0.j_2.e)
                    B_2.u(outerComposer, currentCompositionLocalMap, K0.j_2.d)
                    val updateBlock = K0.j_2.f
                    if (outerComposer.S || !Intrinsics.areEqual(outerComposer.M(), Integer.valueOf(compKey))) {
                        H_2.n(compKey, outerComposer, compKey, updateBlock)
                    }
                    H_2.o(0, columnModifier, S0_2(outerComposer), outerComposer, 2058660585)
                    val columnScope = x_2.a
                    content.invoke(columnScope, outerComposer, ((flags shr 6) and 0x70) or 6)
                    H_2.p(outerComposer, false, true, false, false)
                } else {
                    composer.S()
                }
            }

            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    // Only bits `0x0e` of `changedFlags` pass through. The value is handed on
                    // without shifting.
                    content.invoke(composer, changedFlags and 0x0e)
                } else {
                    composer.S()
                }
            }

            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val provided = arrayOf(
                        R.V.a.a(StyleLocals.rippleTheme),
                        W.w_2.a.a(SelectionStyle.colors)
                    )
                    // The two provided entries come from `StyleLocals` and `SelectionStyle`. The
                    // body is a `ContentLambda` built with 4 and wrapped by `h0.t_2.b` under key
                    // -1499577148.
                    val innerLambda = ContentLambda(content, changedFlags, 4)
                    B_2.b(provided, h0.t_2.b(-1499577148, composer, innerLambda), composer, 56)
                } else {
                    composer.S()
                }
            }

            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val localView = AndroidCompositionLocals_androidKt.f
                    val view = composer.j(localView) as View
                    // Each `Z` call in this case is closed by `composer.q(false)` before the next
                    // `Z` opens: the window lookup, the colour read and the `Q_2.g` call each sit
                    // in their own pair.
                    composer.Z(-1994167690)
                    // Use the dialog's own window if hosted in one, else walk the contexts up to the activity.
                    val parent = (composer.j(localView) as View).parent
                    val hostView = if (parent is r_2) parent else null
                    // `window` is non-null only when the view's parent is an `r_2` whose `x` is
                    // set.
                    val window = if (hostView != null) (hostView as l1.p_2).x else null
                    val activityWindow = if (window == null) {
                        var context = (composer.j(localView) as View).context
                        var resolved: Window? = null
                        Intrinsics.checkNotNullExpressionValue(context, "LocalView.current.context")
                        // The loop stops at the first `Activity`, or at the first context that is
                        // not a `ContextWrapper`.
                        while (context !is Activity) {
                            if (context is ContextWrapper) {
                                context = context.baseContext
                                Intrinsics.checkNotNullExpressionValue(context, "baseContext")
                            } else {
                                break
                            }
                        }
                        // If no `Activity` is reached, `activityWindow` stays null and is still
                        // passed to `Y_2`.
                        val activity = context as? Activity
                        if (activity != null) {
                            resolved = activity.window
                        }
                        resolved
                    } else {
                        window
                    }
                    composer.q(false)
                    composer.Z(-2124194779)
                    val styleColors = composer.j(StyleLocals.localColors) as StyleColors
                    composer.q(false)
                    val barColor = styleColors.systemBarColor
                    composer.Z(-1654389416)
                    // `Q_2.g` receives the window, the view and `systemBarColor` only outside edit
                    // mode. The group around it still opens and closes either way.
                    if (!view.isInEditMode) {
                        Q_2.g(Y_2(activityWindow, view, barColor, 1), composer)
                    }
                    composer.q(false)
                    val transparent = p_2.g
                    // Builds an `N_2` from twelve `p_2.g` values and `true`. Its content is a
                    // case-13 instance of this class, so case 14 nests 13, which nests a
                    // `ContentLambda`.
                    e0_2.h(
                        N_2(
                            transparent, transparent, transparent, transparent,
                            transparent, transparent, transparent, transparent,
                            transparent, transparent, transparent, transparent,
                            true
                        ),
                        null,
                        null,
                        h0.t_2.b(-705179260, composer, ThemeSwitchLambda(content, changedFlags, 13)),
                        composer,
                        3072,
                        6
                    )
                } else {
                    composer.S()
                }
            }

            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    val outerComposer = composer
                    outerComposer.Z(-483455358)
                    val outerModifier = m.a
                    val columnArrangement = j_2.c
                    val alignment = l0.c_2.m
                    val columnMeasurePolicy = u_2.a(columnArrangement, alignment, outerComposer, 0)
                    outerComposer.Z(-1323940314)
                    val compKey = java.lang.Long.hashCode(outerComposer.T)
                    val currentCompositionLocalMap = outerComposer.l()
                    val factory = K0.j_2.b
                    val columnModifier = i0_2.i(outerModifier)
                    outerComposer.c0()
                    if (outerComposer.S) {
                        outerComposer.k(factory)
                    } else {
                        outerComposer.m0()
                    }
                    B_2.u(outerComposer, columnMeasurePolicy, K0.j_2.e)
                    B_2.u(outerComposer, currentCompositionLocalMap, K0.j_2.d)
                    val updateBlock = K0.j_2.f
                    if (outerComposer.S || !Intrinsics.areEqual(outerComposer.M(), Integer.valueOf(compKey))) {
                        H_2.n(compKey, outerComposer, compKey, updateBlock)
                    }
                    H_2.o(0, columnModifier, S0_2(outerComposer), outerComposer, 2058660585)
                    // Passes bits `0x0e` of `changedFlags` shifted right by 12. For example,
                    // `0x6000` gives 6.
                    content.invoke(outerComposer, (changedFlags shr 12) and 0x0e)
                    // These four calls stand where cases 8, 11 and the fallback call
                    // `H_2.p(outerComposer, false, true, false, false)`. Their order follows that
                    // call's boolean arguments.
                    outerComposer.q(false)
                    outerComposer.q(true)
                    outerComposer.q(false)
                    outerComposer.q(false)
                } else {
                    composer.S()
                }
            }

            else -> {
                // The fallback lays out a column in the same way as case 11, but with padding and
                // a different flag shift.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
                    // The padding is 24 on three sides and 16 in the second position.
                    val padding = androidx.compose.foundation.layout.a_2.l(m.a, 24.0f, 16.0f, 24.0f, 24.0f)
                    // Shifting left by 6 maps bits `0x70` of `changedFlags` to `0x1c00`, which the
                    // shift right by 6 below returns to `0x70`. For example, `changedFlags` =
                    // `0x30` gives `content` `0x36`.
                    val flags = (changedFlags shl 6) and 0x1c00
                    val outerComposer = composer
                    outerComposer.Z(-483455358)
                    val columnArrangement = j_2.c
                    val alignment = l0.c_2.m
                    val columnMeasurePolicy = u_2.a(columnArrangement, alignment, outerComposer, 0)
                    outerComposer.Z(-1323940314)
                    val compKey = java.lang.Long.hashCode(outerComposer.T)
                    val currentCompositionLocalMap = outerComposer.l()
                    val factory = K0.j_2.b
                    val columnModifier = i0_2.i(padding)
                    outerComposer.c0()
                    if (outerComposer.S) {
                        outerComposer.k(factory)
                    } else {
                        outerComposer.m0()
                    }
                    B_2.u(outerComposer, columnMeasurePolicy, K0.j_2.e)
                    B_2.u(outerComposer, currentCompositionLocalMap, K0.j_2.d)
                    val updateBlock = K0.j_2.f
                    if (outerComposer.S || !Intrinsics.areEqual(outerComposer.M(), Integer.valueOf(compKey))) {
                        H_2.n(compKey, outerComposer, compKey, updateBlock)
                    }
                    H_2.o(0, columnModifier, S0_2(outerComposer), outerComposer, 2058660585)
                    val columnScope = x_2.a
                    content.invoke(columnScope, outerComposer, ((flags shr 6) and 0x70) or 6)
                    H_2.p(outerComposer, false, true, false, false)
                } else {
                    composer.S()
                }
            }
        }
        // Every case, including the skipped ones, returns `Unit`.
        return Unit
    }
}
