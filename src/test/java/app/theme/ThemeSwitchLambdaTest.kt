/*
 * Exercises ThemeSwitchLambda across its numbered cases. Provider cases must expose theme values
 * to the content. Layout cases place the content in a row or column and keep the same node when
 * recomposed. Pass-through cases compose the content, and all cases but 10 skip when the Composer
 * reports recomposition. Probe stands in for the content and records one list per call. Each case
 * is set up on a fresh Composer seeded with its own locals. Two further tests cover a
 * ThemeModeLambda restart and ThemeParameters equality.
 */
package app.theme

import K0.UiNode
import S.N_2
import S.k2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Node
import interaction.InteractionTracker
import modifier.Element
import modifier.UiModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import s0.p_2

/** Content taking [arity] arguments that notes its scope, flags and the values of [locals] each time it is composed. */
class Probe(arity: Int, private vararg val locals: Any) : kotlin.jvm.internal.Lambda<Any?>(arity), Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * One entry per call: the scope, the flags, then the value of each local in constructor order.
     */
    val seen = ArrayList<List<Any?>>()

    /**
     * The two-argument form records a null scope, so both arities give entries of the same shape.
     */
    override fun invoke(composer: Any?, flags: Any?) = invoke(null, composer, flags)

    override fun invoke(scope: Any?, composer: Any?, flags: Any?) =
        seen.add(listOf(scope, flags) + locals.map { (composer as Composer).j(it) })
}

class ThemeSwitchLambdaTest {
    /**
     * The two styles hold different values, so a result shows which typography slot a case chose.
     */
    private val style = V0.O_2(V0.G_2(1L), null)
    private val caption = V0.O_2(V0.G_2(2L), null)

    @Test
    fun providerCasesGiveContentTheThemeValues() {
        val colors = N_2(1, 2, 3, 4L shl 32, 5, 6, 7, 8, 9, 10, 11, 12, true)
        // The emphasis values come from the same functions the cases call, each given a fresh
        // Composer.
        val (high, medium, black) = listOf(S.e0_2.w(6, Composer()), S.e0_2.x(6, Composer()), p_2(p_2.b))
        // Each expected list holds the three locals' values followed by the first argument of the
        // text style node, which is null when the case records no such node.
        val expected = mapOf(
            0 to listOf(p_2(4L shl 32), black, 1f, null),
            1 to listOf(p_2(4L shl 32), black, 1f, null),
            2 to listOf(black, p_2(5L shl 32), 1f, null),
            3 to listOf(black, black, 1f, style),
            4 to listOf(black, black, high, style),
            5 to listOf(black, black, 1f, caption),
            6 to listOf(black, black, medium, caption),
            7 to listOf(black, black, high, null),
        )
        for ((case, want) in expected) {
            val probe = Probe(2, S.W_2.a, X.d_2.a, S.V.a)
            val composer = Composer()
            composer.locals[S.P_2.a] = colors
            // This local yields 5L shl 32, which case 2 exposes in the second position.
            composer.locals[X.c_2.a] = X.a_2 { p_2(5L shl 32) }
            composer.locals[S.l2_2.b] = k2_2(style, caption)
            ThemeSwitchLambda(h0.s_2(1, probe), 0, case)(composer, 3)
            // singleOrNull gives null for cases that record no text style node.
            val textStyle = composer.nodes.singleOrNull { it.name == "S.j2_2.a" }?.args?.first()
            assertEquals(want, probe.seen.single().drop(2) + textStyle)
        }
    }

    @Test
    fun layoutCasesPlaceContentInARowOrColumnAndKeepTheNode() {
        // Each case maps to three expectations: whether the layout is vertical, the modifier on
        // the node, and the scope the content receives.
        val expected = mapOf(
            8 to Triple(false, FillElement(1, 1f), G.X_2.a),
            11 to Triple(true, UiModifier, G.x_2.a),
            15 to Triple(true, UiModifier, null),
            16 to Triple(true, Element("padding", listOf(24f, 16f, 24f, 24f)), G.x_2.a),
        )
        for ((case, want) in expected) {
            // Case 15 gives its content no scope, so the probe takes two arguments and records
            // null.
            val probe = Probe(if (case == 15) 2 else 3)
            val composer = Composer()
            val lambda = ThemeSwitchLambda(h0.s_2(1, probe), 0x2, case)
            lambda(composer, 3)
            val node = composer.nodes.single().args.single() as UiNode
            assertEquals(want.first, (node.measurePolicy as G.w_2).vertical)
            assertEquals(want.second, node.modifier)
            assertEquals(want.third, probe.seen.single()[0])
            composer.recompose()
            lambda(composer, 3)
            // After recompose(), a second call must reuse the node made the first time.
            assertSame(node, composer.nodes.single().args.single())
        }
    }

    @Test
    fun passThroughCasesComposeContentAndOnlyTenIgnoresTheSkipTest() {
        for (case in 9..12) {
            val probe = Probe(if (case == 11) 3 else 2)
            val composer = Composer()
            // Flags 0x1f with a Composer that is not recomposing: each case composes its content.
            ThemeSwitchLambda(h0.s_2(1, probe), 0x1f, case)(composer, 3)
            // The content sees flags 0, except in case 12, where it sees 0x0e. Case 11's
            // three-argument record is not checked here.
            if (case != 11) assertEquals(if (case == 12) listOf<Any?>(null, 0x0e) else listOf<Any?>(null, 0), probe.seen.single())
            if (case != 11 && case != 12) assertEquals("S.e0_2.i", composer.nodes.single().name)
        }
        for (case in 0..16) {
            val probe = Probe(2)
            // In recompose mode with flags 2, every case skips its content except case 10.
            val composer = Composer().apply { recompose() }
            ThemeSwitchLambda(h0.s_2(1, probe), 0, case)(composer, 2)
            assertEquals(if (case == 10) 1 else 0, probe.seen.size)
        }
    }

    @Test
    fun selectionControlRestartCallsItAgainWithFlagBitZero() {
        val source = InteractionTracker()
        val style = S.c0_2()
        val composer = Composer()
        ThemeModeLambda(true, UiModifier, false, source, style, 6)(composer, 0)
        // The restart passes flags 6 with bit zero set, giving 6 or 1 = 7. That value appears as
        // the last recorded argument.
        assertEquals(listOf(Node("S.M_2.a", listOf(true, UiModifier, false, source, style, Z.B_2.y(7)))), composer.nodes)
    }

    @Test
    fun parametersCompareBothFields() {
        val typography = k2_2()
        val parameters = ThemeParameters(null, typography)
        assertEquals(parameters, ThemeParameters(null, typography))
        assertEquals(parameters.hashCode(), ThemeParameters(null, typography).hashCode())
        // Equality covers the typography as well: a copy with a new typography differs.
        assertTrue(parameters != parameters.copy(typography = k2_2()))
    }
}
