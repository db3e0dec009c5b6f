// Stands in for the UI toolkit's material components (obfuscated S names): each records its call on the composer; the modal sheet state and its moves.
package S

import androidx.compose.runtime.Composer
import composestate.MutableValueState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object e0_2 {
    fun a(vararg args: Any?) = Composer.record("S.e0_2.a", args)
    fun c(vararg args: Any?) = Composer.record("S.e0_2.c", args)
    fun g(vararg args: Any?) = Composer.record("S.e0_2.g", args)

    /** The theme: composes [content] with its [colors] and [typography] provided, when given. */
    fun h(colors: N_2?, typography: k2_2?, shapes: Any?, content: h0.s_2, composer: Composer, changed: Int, defaults: Int) {
        composer.emit("S.e0_2.h", colors, typography, shapes)
        // The shapes are only recorded and never provided to content, whereas the toolkit's theme
        // provides its shapes as well as its colours and typography.
        composer.provide(arrayOf(colors?.let { P_2.a.a(it) }, typography?.let { l2_2.b.a(it) })) { content(composer, (changed shr 9) and 0x0e) }
    }

    fun i(vararg args: Any?) = Composer.record("S.e0_2.i", args)

    /** Values that content gets through a composition local, kept by the composer. */
    fun w(changed: Int, composer: Composer): Any = composer.cache("w") { modifier.Element("S.e0_2.w", emptyList()) }
    fun x(changed: Int, composer: Composer): Any = composer.cache("x") { modifier.Element("S.e0_2.x", emptyList()) }
}

/** Text ([b]) and the text style given to content ([a]). */
object j2_2 {
    fun a(vararg args: Any?) = Composer.record("S.j2_2.a", args)
    fun b(vararg args: Any?) = Composer.record("S.j2_2.b", args)
}

/** A composable singleton of the components. */
object U {
    @JvmField val a = Z.RecordedLambda("S.U.a", emptyArray())
}

object t0_2 {
    fun a(vararg args: Any?) = Composer.record("S.t0_2.a", args)
}

/** A content lambda drawn from a state. */
class x_2(state: Any?, kind: Int) : Z.RecordedLambda("S.x_2", arrayOf(state, kind), 2)

/**
 * A modal sheet's state: [b] holds the check ([b].d) that a target value passes before the
 * sheet moves; [value] is where it rests; [c] hides the sheet, [e] shows it and [a] moves it.
 */
class a1_2(confirmValueChange: (Any?) -> Boolean) {
    /** The anchored state: the sheet's [currentValue] and the values it can rest at ([anchors]). */
    class Anchors(@JvmField val d: (Any?) -> Boolean) {
        @JvmField val currentValue = MutableValueState<Any?>(b1_2.Hidden)
        @JvmField val anchorMap = LinkedHashMap<Any?, Float>()

        fun anchors(): Map<Any?, Float> = anchorMap
    }

    @JvmField val b = Anchors(confirmValueChange)
    @JvmField val visible = MutableValueState(false)
    var value: b1_2
        get() = b.currentValue.value as b1_2
        set(target) {
            b.currentValue.value = target
        }
    val anchoredState get() = b

    fun isVisible() = visible.value

    suspend fun c() = a(b1_2.Hidden)

    suspend fun e() = a(b1_2.Expanded)

    suspend fun a(target: b1_2) {
        // This stub moves the sheet at once, without animating or suspending, whereas the toolkit
        // animates the sheet and suspends until it settles or the animation is cancelled.
        value = target
        visible.value = target != b1_2.Hidden
    }
}

/** Where a sheet rests. */
enum class b1_2 { Hidden, Expanded, HalfExpanded }

/** The sheet's compiled suspend lambdas: hide ([O0_2], [Q0_2]), expand ([R0_2]), half-expand ([S0_2]). */
open class SheetMove(private val sheet: a1_2, private val target: b1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.a(target)
}

class O0_2(sheet: a1_2, completion: Continuation<*>?) : SheetMove(sheet, b1_2.Hidden)

class Q0_2(sheet: a1_2, completion: Continuation<*>?) : SheetMove(sheet, b1_2.Hidden)

class R0_2(sheet: a1_2, completion: Continuation<*>?) : SheetMove(sheet, b1_2.Expanded)

class S0_2(sheet: a1_2, completion: Continuation<*>?) : SheetMove(sheet, b1_2.HalfExpanded)

/** Colours: twelve packed colours ([d] gives the fourth, [onSurface] the eleventh) and whether the scheme is light. */
class N_2(
    a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long, k: Long, l: Long,
    @JvmField val isLight: Boolean
) {
    @JvmField val colors = longArrayOf(a, b, c, d, e, f, g, h, i, j, k, l)

    fun d(): Long = colors[3]

    fun getSurface(): Long = colors[5]

    fun onSurface(): Long = colors[10]
}

/** Typography: the text styles [g], [j], [caption] and [body]. */
class k2_2(
    @JvmField val g: V0.O_2 = V0.O_2(V0.G_2(16L), null),
    @JvmField val j: V0.O_2 = g,
    @JvmField val caption: V0.O_2 = g,
    @JvmField val body: V0.O_2 = g,
)

/** The colours local [a]. */
object P_2 {
    /**
     * Every colour of this default scheme is the same single value, whereas the toolkit's default
     * is the light scheme, which has distinct colours for each role.
     */
    @JvmField val a = Z.n1_2 { val b = s0.p_2.b; N_2(b, b, b, b, b, b, b, b, b, b, b, b, true) }
}

/** The typography local [b]. */
object l2_2 {
    /**
     * Every style of this default typography is the same 16 style, whereas the toolkit's default
     * typography gives each level its own style.
     */
    @JvmField val b = Z.n1_2 { k2_2() }
}

/** The content-alpha local [a]. */
object V {
    @JvmField val a = Z.n1_2 { 1f }
}

/** The content-colour local [a]. */
object W_2 {
    @JvmField val a = Z.n1_2 { s0.p_2(s0.p_2.b) }
}

/** A selection control: records its call. */
object M_2 {
    fun a(vararg args: Any?) = Composer.record("S.M_2.a", args)
}

/** A selection control's colours. */
class c0_2

/** A screen's state. */
class u1_2

/** A badge's offsets in dp: the width threshold [a]; the spacing [b] for a wide badge, [c] for a narrow one. */
object F_2 {
    @JvmField val a = 8f
    @JvmField val b = -4f
    @JvmField val c = -6f
}

/** Image ([a]) and icon ([b]): each records its call. */
object v0_2 {
    fun a(vararg args: Any?) = Composer.record("Image", args)
    fun b(vararg args: Any?) = Composer.record("Icon", args)
}

/** A button's elevation in each state. */
data class ButtonElevation(@JvmField val values: List<Float>)

object G_2 {
    fun b(default: Float, pressed: Float, disabled: Float, hovered: Float, focused: Float, composer: Composer, changed: Int) =
        ButtonElevation(listOf(default, pressed, disabled, hovered, focused))
}

/** The circular progress indicator. */
object l1_2 {
    fun a(vararg args: Any?) = Composer.record("CircularProgressIndicator", args)
}

/** The material typography in force ([c]): the one of the typography local. */
object C0_2 {
    fun c(composer: Composer) = composer.j(l2_2.b) as k2_2
}
