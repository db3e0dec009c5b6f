/*
 * Runs one of many unrelated one-argument bodies, picked by kind, against three captured slots.
 * invoke casts the argument and first, second and third to the types the chosen branch expects, so
 * each slot means something different in each branch. A caller must pass values whose runtime
 * types match that branch, or the cast throws ClassCastException. Branches return Unit, a
 * DisposableEffectResult, a Bundle or a Boolean. No state is kept between calls except through the
 * mutable objects the slots point to.
 */
package lambdas

import D.B0_2
import D.E0_2
import D.n_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.accountpicker.functions.FocusTargetNode
import app.compose.lambda.DisposableEffectResult
import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import composestate.MutableValueState
import composestate.ValueState
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pb.o1_2
import pb.p1_2
import pb.r1_2
import pb.t1_2

/**
 * Several one-argument function bodies merged into one class; [kind] selects the body that
 * [invoke] runs, and [first], [second] and [third] hold what that body captured.
 */
class TaggedLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always builds kind 21, keeping the passed function in third.
     */
    constructor(node: FocusTargetNode, focusRoot: q0.m, function: Function1<*, *>) :
        this(node, focusRoot, function, 21)

    /**
     * Kinds 0 to 23 have their own branches, and every other value falls to else. Several branches
     * cast input without using it, so a wrong argument type still throws instead of being ignored.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Scrolls by the given amount and cancels the animation when the scroll is not consumed.
            0 -> {
                val delta = (input as Number).toFloat()
                val state = first as n_2
                // The flag state.G sets the sign. With sign -1, a delta of 10 is scrolled as -10,
                // and the consumed amount is multiplied by -1 again, so consumed and delta are
                // compared in the caller's direction.
                val sign = if (state.G) 1f else -1f
                val scaled = sign * delta
                val scrolling: E0_2 = state.F
                val newScrollValue = scrolling.d(scrolling.g(scaled))
                val target: E0_2 = (third as B0_2).a
                val consumed =
                    scrolling.f(scrolling.d(E0_2.a(target, target.h, newScrollValue, 1))) * sign
                // Only magnitudes are compared, so both directions behave the same. For example,
                // delta 10 with consumed 4 cancels the job, while consumed 10 leaves it running.
                if (abs(consumed) < abs(delta)) {
                    val message =
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val job = second as Job
                    val cancellation = CancellationException(message)
                    // Passing null here fixes the cause once, so any later initCause call on this
                    // exception throws.
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
                Unit
            }
            // When the flag in first is true, each entry of the list held by second goes through
            // navigator.b().b in list order. The flag is then reset to false, so a later run with
            // the same state passes nothing. The result carries kind 6 together with the entries
            // state and the navigator.
            1 -> {
                input as Z.O_2
                val cond = first as MutableValueState<Any?>
                val shouldComplete = cond.value as Boolean
                val navigator: D3.P_2 = third as E3.f_2
                val entries = second as MutableValueState<Any?>
                if (shouldComplete) {
                    for (entry in entries.value as List<D3.l_2>) {
                        navigator.b().b(entry)
                    }
                    cond.value = false
                }
                DisposableEffectResult(6, entries, navigator)
            }
            2 -> {
                val result = input as Fb.r_2
                val activity = third as AddressElementActivity
                val handler = second as Y9.q_2
                // The handler, activity and result are bundled into one block, which Nd.M_2.o
                // receives with the captured scope and the literal null and 3 as given.
                val block = Fb.c_2(handler, activity, result, null)
                Nd.M_2.o(first as CoroutineScope, null, block, 3)
                Unit
            }
            3 -> {
                val placementScope = input as I0.Y_2
                val node = first as G.K_2
                val placeRelative = node.G
                val density: h1.c_2 = third as I0.Q_2
                val placeable = second as I0.Z_2
                if (placeRelative) {
                    I0.Y_2.i(placementScope, placeable, density.j0(node.E), density.j0(node.F))
                } else {
                    I0.Y_2.g(placementScope, placeable, density.j0(node.E), density.j0(node.F))
                }
                Unit
            }
            4 -> {
                val placementScope = input as I0.Y_2
                val layoutParams = first as G.L_2
                // The offset packs two Ints into one Long: the high 32 bits are x and the low 32
                // bits are y. For example, 0x0000000500000003 gives x 5 and y 3. Taking toInt of
                // the masked low half keeps a negative y negative.
                val offset = (layoutParams.E.invoke(second as I0.Q_2) as h1.j_2).a
                val placeRelative = layoutParams.F
                val layoutItem = third as I0.Z_2
                if (placeRelative) {
                    I0.Y_2.l(placementScope, layoutItem, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    I0.Y_2.n(
                        placementScope,
                        layoutItem,
                        (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt(),
                        null,
                        12,
                    )
                }
                Unit
            }
            5 -> {
                val placementScope = input as I0.Y_2
                val node = first as G.M_2
                val placeRelative = node.I
                val density: h1.c_2 = third as I0.Q_2
                val placeable = second as I0.Z_2
                if (placeRelative) {
                    I0.Y_2.i(placementScope, placeable, density.j0(node.E), density.j0(node.F))
                } else {
                    I0.Y_2.g(placementScope, placeable, density.j0(node.E), density.j0(node.F))
                }
                Unit
            }
            6 -> {
                val placementScope = input as I0.Y_2
                val node = third as G.O_2
                val padding = node.E
                val measureScope = second as I0.Q_2
                // Only the horizontal value depends on layoutDirection, through padding.a. The
                // vertical value reads field b directly, and padding and node.E are the same
                // object.
                val x = measureScope.j0(padding.a(measureScope.layoutDirection))
                val y = measureScope.j0(node.E.b)
                I0.Y_2.g(placementScope, first as I0.Z_2, x, y)
                Unit
            }
            7 -> {
                input as String
                (first as Function0<*>).invoke()
                val uri = third as String
                (second as L0.Z0_2).a(uri)
                Unit
            }
            8 -> {
                val value = input as a1.y_2
                (second as MutableValueState<Any?>).value = value
                val textState = third as MutableValueState<Any?>
                // The comparison has to happen before textState is overwritten on the next line,
                // because afterwards old and new would always be equal. For example, old text "ab"
                // with a new value whose text is also "ab" stores the value but skips the
                // callback.
                val unchanged = (textState.value as String?) == value.a.b
                val annotated = value.a
                textState.value = annotated.b
                if (!unchanged) {
                    (first as Function1<Any?, Any?>).invoke(annotated.b)
                }
                Unit
            }
            // Draws the selection, deletion preview or composition highlight, then the text itself.
            9 -> {
                val drawScope = input as u0.d_2
                val state = first as N.f0_2
                // Nothing at all is drawn while state.d() returns null.
                val layoutHolder = state.d()
                if (layoutHolder != null) {
                    val canvas = drawScope.c0().B()
                    val selection = (state.x.value as V0.N_2).a
                    val deletionPreview = (state.y.value as V0.N_2).a
                    val highlightColor = state.w
                    val selectionCollapsed = V0.N_2.b(selection)
                    val offsetMapping = third as a1.s_2
                    val textLayout = layoutHolder.a
                    val paint: e6.m = state.v
                    // At most one highlight is drawn, chosen in order. A non-collapsed selection
                    // comes first, then a non-collapsed deletion preview, and otherwise the
                    // composition range of the value in second if that range is not collapsed.
                    if (!selectionCollapsed) {
                        paint.u(highlightColor)
                        // Both ends are mapped through offsetMapping.v before a path is requested.
                        // A range whose mapped ends are equal draws nothing.
                        val start = offsetMapping.v(V0.N_2.e(selection))
                        val end = offsetMapping.v(V0.N_2.d(selection))
                        if (start != end) {
                            canvas.k(textLayout.j(start, end), paint)
                        }
                    } else if (!V0.N_2.b(deletionPreview)) {
                        val textColor = textLayout.a.b.b()
                        var boxedColor: s0.p_2? = s0.p_2(textColor)
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            boxedColor = null
                        }
                        val baseColor = if (boxedColor != null) boxedColor.a else s0.p_2.b
                        // The base color falls back to s0.p_2.b when the text color is the
                        // unspecified value. Its c component is multiplied by 0.2, so 1.0 becomes
                        // 0.2, and the result is combined with the base color.
                        paint.u(s0.p_2.b(s0.p_2.c(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.v(V0.N_2.e(deletionPreview))
                        val end = offsetMapping.v(V0.N_2.d(deletionPreview))
                        if (start != end) {
                            canvas.k(textLayout.j(start, end), paint)
                        }
                    } else {
                        val value = second as a1.y_2
                        if (!V0.N_2.b(value.b)) {
                            paint.u(highlightColor)
                            val composition = value.b
                            val start = offsetMapping.v(V0.N_2.e(composition))
                            val end = offsetMapping.v(V0.N_2.d(composition))
                            if (start != end) {
                                canvas.k(textLayout.j(start, end), paint)
                            }
                        }
                    }
                    val size = textLayout.c
                    val multiParagraph = textLayout.b
                    // size keeps width in its high 32 bits and height in its low 32 bits. The text
                    // overflows if the width is below multiParagraph.d, the height is below
                    // multiParagraph.e, or multiParagraph.c is true. For example, width 100
                    // against d 120 overflows.
                    val overflows =
                        (size shr 32).toInt() < multiParagraph.d ||
                            multiParagraph.c ||
                            (size and 0xffffffffL).toInt() < multiParagraph.e
                    val layoutInput = textLayout.a
                    // When layoutInput.f equals 3, no clip is applied even if the text overflows.
                    val clip = overflows && layoutInput.f != 3
                    if (clip) {
                        // The integer width and height are turned into Floats, and their raw bits
                        // are packed high and low into one Long. For example, width 100 puts the
                        // bits of 100f in the upper half. That Long and 0L are passed to h5.f_2.t.
                        val bounds =
                            h5.f_2.t(
                                0L,
                                ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                    ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL),
                            )
                        // canvas.e() runs before the clip is set and is paired with canvas.p() in
                        // the finally block, so the clip is undone even if text drawing throws.
                        // Both steps depend on the same clip value, so they always match.
                        canvas.e()
                        s0.n_2.s(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val foreground = spanStyle.a
                    // A null decoration, shadow or draw style on the span style is replaced by its
                    // default before drawing.
                    val textDecoration = decoration ?: g1.l_2.b
                    val shadow = spanStyle.n
                    val textShadow = shadow ?: s0.I_2.d
                    val drawStyle = spanStyle.p
                    val textDrawStyle = drawStyle ?: u0.g_2.a
                    try {
                        val brush = foreground.c()
                        val unspecified = g1.n_2.a
                        // If foreground yields a brush, V0.p_2.h draws with it. Otherwise V0.p_2.g
                        // draws with a color. When foreground is the unspecified instance, 1.0
                        // replaces foreground.a() on the brush path, and s0.p_2.b replaces
                        // foreground.b() on the color path.
                        if (brush != null) {
                            V0.p_2.h(
                                multiParagraph,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                textShadow,
                                textDecoration,
                                textDrawStyle,
                            )
                        } else {
                            V0.p_2.g(
                                multiParagraph,
                                canvas,
                                if (foreground !== unspecified) foreground.b() else s0.p_2.b,
                                textShadow,
                                textDecoration,
                                textDrawStyle,
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.p()
                        }
                    }
                }
                Unit
            }
            10 -> {
                input as Z.O_2
                val registryOwner = second as i.i_2
                val bankAccountCollectorLauncher = first as Pb.I_2
                val callback = Aa.q_2(bankAccountCollectorLauncher, 16)
                // The registry of second is asked with the key "CollectBankAccountLauncher". The
                // launcher it returns is stored in a new holder, and that holder is assigned to
                // the captured launcher's z field before the effect result is built. The result
                // carries kind 13 with the owner and the launcher.
                val hostActivityLauncher: i.h_2 =
                    registryOwner.activityResultRegistry
                        .d("CollectBankAccountLauncher", Ab.r_2(14), Db.s_2(callback))
                val launcherHolder = m3.c_2()
                launcherHolder.a = hostActivityLauncher
                bankAccountCollectorLauncher.z = launcherHolder
                val owner = third as Pb.l_2
                DisposableEffectResult(13, owner, bankAccountCollectorLauncher)
            }
            11 -> {
                val placementScope = input as I0.Y_2
                val badge = first as I0.Z_2
                val badgeWidth = badge.a
                val threshold = S.F_2.a
                val density: h1.c_2 = second as I0.Q_2
                // The spacing depends on the badge's width. If density.j0(threshold) is 8, a badge
                // wider than 16 gets S.F_2.b and a narrower one gets S.F_2.c.
                val spacing = if (badgeWidth > density.j0(threshold) * 2) S.F_2.b else S.F_2.c
                val anchor = third as I0.Z_2
                I0.Y_2.i(placementScope, anchor, 0, 0)
                val anchorWidth = anchor.a
                // The badge sits just after the anchor's width plus the spacing, raised by half
                // its own b value. The division is on Ints and truncates toward zero, so b of 15
                // gives -7.
                I0.Y_2.i(placementScope, badge, density.j0(spacing) + anchorWidth, -badge.b / 2)
                Unit
            }
            12 -> {
                val layer = input as s0.G_2
                val scaleAnimation = second as A.u0_2
                // The same value from the second slot's w state is passed to both g and h. The
                // third slot's w goes to b, and field a of the value held by first goes to n.
                layer.g((scaleAnimation.w.value as Number).toFloat())
                layer.h((scaleAnimation.w.value as Number).toFloat())
                layer.b(((third as A.u0_2).w.value as Number).toFloat())
                layer.n(((first as MutableValueState<Any?>).value as s0.M_2).a)
                Unit
            }
            13 -> {
                val cause = input as Throwable
                (first as (Throwable) -> Any?).invoke(cause)
                val actor = second as U1.g0_2
                actor.c.i(cause, false)
                var processed: Unit?
                do {
                    val message = Pd.q_2.a(actor.c.c())
                    if (message != null) {
                        (third as (Any?, Throwable?) -> Any?).invoke(message, cause)
                        processed = Unit
                    } else {
                        processed = null
                    }
                } while (processed != null)
                Unit
            }
            14 -> {
                input as Z.O_2
                val lifecycle: androidx.lifecycle.v_2 = (first as androidx.lifecycle.F_2).lifecycle
                val activity = second as FinancialConnectionsSheetNativeActivity
                val navController = third as D3.G_2
                // Two handlers are built from the same activity and navController, with 0 and 1 as
                // their last arguments, and wrapped in one observer. The observer is added to the
                // lifecycle of first. The result carries kind 15 with that lifecycle and observer.
                val firstHandler = Va.i_2(activity, navController, 0)
                val secondHandler = Va.i_2(activity, navController, 1)
                val observer = Va.a_2(firstHandler, secondHandler)
                lifecycle.a(observer)
                DisposableEffectResult(15, lifecycle, observer)
            }
            15 -> {
                val position = (input as r0.b_2).a
                val layoutResult = (second as MutableValueState<Any?>).value as V0.L_2?
                if (layoutResult != null) {
                    val text = first as V0.g_2
                    // The position is turned into a character offset through layoutResult.b.e.
                    // Only annotations tagged "clickable" that cover exactly that offset are read,
                    // and only the first one's a reaches third. If no layout result is stored yet,
                    // the tap is ignored.
                    val offset = layoutResult.b.e(position)
                    val link = text.c(offset, offset, "clickable").firstOrNull() as V0.e_2?
                    if (link != null) {
                        (third as Function1<Any?, Any?>).invoke(link.a)
                    }
                }
                Unit
            }
            16 -> {
                val selectedLpm = input as uc.c_2
                // The comparison uses equals, so a null previous value always differs from a new
                // selection. Picking the same entry again changes nothing.
                if ((first as uc.c_2?) != selectedLpm) {
                    val selectedCode = selectedLpm.a
                    (third as MutableValueState<Any?>).value = selectedCode
                    val viewModel = second as BaseSheetViewModel
                    val code = selectedLpm.a
                    val selection = viewModel.u
                    val current = selection.value as StripeIntent?
                    val noSelection = (if (current != null) current.f() else null) == null
                    val currentSelection = selection.value as StripeIntent?
                    val selectionCode = if (currentSelection != null) q6.f_2.y(currentSelection) else null
                    viewModel.d.b(code, selectionCode, noSelection)
                }
                Unit
            }
            17 -> {
                val formValues = input as Kb.d_2?
                var selection: Mb.k_2? = null
                if (formValues != null) {
                    val resources: Resources = (first as Context).resources
                    val paymentMethod = second as uc.c_2
                    val form: o1_2 = h5.f_2.w0(formValues, paymentMethod)
                    val options = LinkedHashMap<Any?, Any?>()
                    val fieldValues = formValues.a
                    for (entry in fieldValues.entries) {
                        // Only entries whose key has c equal to yc.u_2.Options are copied into
                        // options, and each keeps its value. Then "blik" reads key Q into a p1_2
                        // and "konbini" reads key R into an r1_2. Every other code, or a missing
                        // option value, leaves paymentDetails null.
                        if ((entry.key as yc.V).c == yc.u_2.Options) {
                            options[entry.key] = entry.value
                        }
                    }
                    val code = paymentMethod.a
                    val paymentDetails: t1_2?
                    if (code == "blik") {
                        val option = options[yc.V.Q] as Bc.a_2?
                        val optionValue = if (option != null) option.a else null
                        paymentDetails = if (optionValue != null) p1_2(optionValue) else null
                    } else if (code == "konbini") {
                        val option = options[yc.V.R] as Bc.a_2?
                        val optionValue = if (option != null) option.a else null
                        paymentDetails = if (optionValue != null) r1_2(optionValue) else null
                    } else {
                        paymentDetails = null
                    }
                    // "card" builds an Mb.f_2 with a brand taken from field e. Every other code
                    // builds an Mb.g_2 whose display name comes from the string resource
                    // paymentMethod.c. A "blik" form therefore takes the g_2 path with its p1_2
                    // details.
                    if (code == "card") {
                        val brandField = fieldValues[yc.V.e] as Bc.a_2?
                        val brandCode = if (brandField != null) brandField.a else null
                        val brand: pb.h_2 = androidx.lifecycle.n0_2.i(brandCode)
                        selection = Mb.f_2(form, brand, formValues.c, paymentDetails)
                    } else {
                        val displayName = resources.getString(paymentMethod.c)
                        selection =
                            Mb.g_2(
                                displayName,
                                paymentMethod.d,
                                paymentMethod.e,
                                paymentMethod.f,
                                form,
                                formValues.c,
                                paymentDetails,
                            )
                    }
                }
                (third as BaseSheetViewModel).v(selection)
                Unit
            }
            18 -> {
                val choice = input as com.stripe.android.view.G_2
                val index = (first as ArrayList<*>).indexOf(choice)
                // indexOf returns -1 for a choice not found in first, and getOrNull turns that, or
                // an index past the end of second, into null. In that case third is not called.
                val value = (second as List<*>).getOrNull(index) as pb.h_2?
                if (value != null) {
                    (third as Function1<Any?, Any?>).invoke(value)
                }
                Unit
            }
            19 -> {
                val contentBuilder = (input as u0.d_2).c0().B()
                val holder: k1.j_2 = first as k1.r_2
                // A view that is GONE is skipped entirely. Otherwise holder.N is true only while
                // drawing. If the node's C is null, nothing is drawn but N is still set back to
                // false.
                if (holder.view.visibility != View.GONE) {
                    holder.N = true
                    val owner = (second as K0.UiNode).C
                    if (owner != null) {
                        val canvas: Canvas = s0.c_2.a(contentBuilder)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (third as k1.r_2).draw(canvas)
                    }
                    holder.N = false
                }
                Unit
            }
            20 -> {
                val state = input as MavericksState
                val bundle = Bundle()
                bundle.putBundle("mvrx:saved_instance_state", l4.m.i(state, false))
                // The classes in first and second are stored as Serializable values next to the
                // state bundle built by l4.m.i.
                bundle.putSerializable("mvrx:saved_viewmodel_class", first as Class<*>)
                bundle.putSerializable("mvrx:saved_state_class", second as Class<*>)
                val args = third
                // Null args are left out of the bundle. Parcelable is checked first, so args that
                // are both Parcelable and Serializable are stored as Parcelable. Args that are
                // neither throw IllegalStateException.
                if (args != null) {
                    if (args is Parcelable) {
                        bundle.putParcelable("mvrx:saved_args", args)
                    } else {
                        if (args !is Serializable) {
                            throw IllegalStateException("Args must be parcelable or serializable")
                        }
                        bundle.putSerializable("mvrx:saved_args", args)
                    }
                }
                bundle
            }
            21 -> {
                val node = input as FocusTargetNode
                val result: Boolean
                // Equality uses ==, so a null first never matches a node. A node equal to first
                // returns false without calling third. Reaching the c of second throws. Every
                // other node's result comes from third, cast to Boolean.
                if (node == (first as FocusTargetNode?)) {
                    result = false
                } else {
                    if (node == (second as q0.m).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = (third as Function1<Any?, Any?>).invoke(node) as Boolean
                }
                result
            }
            22 -> {
                val position = (input as r0.b_2).a
                val layoutResult = (first as MutableValueState<Any?>).value as V0.L_2?
                if (layoutResult != null) {
                    val offset = layoutResult.b.e(position)
                    // Unlike case 15, all annotations at the offset are read without a tag filter.
                    // Only the first one is checked, and it is acted on only when its d is "URL".
                    // Its a is then cast to String and passed to third.
                    val link = (second as V0.g_2).b(offset, offset).firstOrNull() as V0.e_2?
                    if (link != null && link.d == "URL") {
                        val url = link.a as String
                        (third as L0.Z0_2).a(url)
                    }
                }
                Unit
            }
            23 -> {
                val layer = input as s0.G_2
                val alphaState = first as ValueState?
                layer.b(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                val scaleState = second as ValueState?
                layer.g(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                layer.h(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = third as ValueState?
                layer.n(if (originState != null) (originState.value as s0.M_2).a else s0.M_2.b)
                Unit
            }
            else -> {
                input as String
                // The String argument is only checked. The URI comes from field e of second and is
                // opened through first before the function in third runs.
                val uri = (second as za.c_2).e
                (first as L0.Z0_2).a(uri)
                (third as Function0<*>).invoke()
                Unit
            }
        }
}
