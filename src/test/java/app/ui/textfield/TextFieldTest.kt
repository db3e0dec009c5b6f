/*
 * Renders TextFieldContentWrapper by calling its restart lambda directly on a recording Composer,
 * then inspects the emitted node list. The shared fixtures are a phone-number state holding "555",
 * one object passed as both icon arguments, a hint and a click handler that appends to clicks. The
 * field helper varies only enabled, singleLine and the defaults mask, and the node names and
 * arguments show what each combination draws.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.search.elements
import modifier.UiModifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uitext.SupportingText

@RunWith(RobolectricTestRunner::class)
class TextFieldTest {
    private val state = yc.k0_2(listOf(da.d_2(da.c_2("US", "United States"))), number = "555")
    private val icon = object : fields.TrailingIcon {}
    private val hint = SupportingText(android.R.string.ok)
    /**
     * Gets 1 per click, so its contents count the clicks.
     */
    private val clicks = ArrayList<Int>()

    /** Runs the field's restart lambda, as a recomposition does; returns what was drawn. */
    private fun field(enabled: Boolean, singleLine: Boolean, defaults: Int = 0): Composer {
        val c = Composer()
        c.locals[AndroidCompositionLocals_androidKt.b] = RuntimeEnvironment.getApplication()
        c.locals[L0.w0_2.i] = q0.k_2()
        TextFieldContentWrapper(
            "Card", icon, state, icon, yc.FieldColors(1L, 2L), enabled, singleLine, false, hint, { clicks.add(1); Unit },
            UiModifier, 0, defaults
        )(c, 0)
        return c
    }

    /**
     * Layout nodes are dropped so that order checks see only named composables.
     */
    private fun names(c: Composer) = c.nodes.map { it.name }.filter { it != "Layout" }

    @Test
    fun enabledFieldShowsTheThemedCardOverThePhoneFieldIconHintAndDivider() {
        val c = field(enabled = true, singleLine = true)
        assertEquals(
            listOf("AppTheme.Theme", "Indicator", "Text", "Text", "AnimatedVisibility"),
            names(c).take(5)
        )
        val texts = c.nodes.filter { it.name == "Text" }.map { it.args }
        assertEquals(listOf("Details", "For Card"), texts.map { it[0] })
        // Only the first of the two texts is given the bold weight.
        assertEquals(font.FontWeights.bold, (texts[0].first { it is V0.O_2 } as V0.O_2).weight)
        // The phone-number state's value reaches the text field node as its first argument.
        assertEquals("555", c.nodes.single { it.name == "S.Z1_2.a" }.args[0])
        assertEquals(listOf("Icon", "AnimatedVisibility", "HintText", "Divider"), names(c).takeLast(4))
        assertEquals("OK", c.nodes.single { it.name == "HintText" }.args[0])
        val nodes = c.nodes.filter { it.name == "Layout" }.map { it.args[0] as K0.UiNode }
        // The click handler is found among the modifier elements of the Layout nodes. Invoking it
        // must reach the handler passed to the wrapper.
        val click = nodes.flatMap { elements(it.modifier) }.single { it.name == "clickable" }.args[0] as () -> Unit
        click()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun disabledFieldHidesItsBodyAndAMultiLineBodyHasNoIcon() {
        val hidden = field(enabled = false, singleLine = true)
        // When disabled, the body's AnimatedVisibility gets false, yet the title texts still
        // render.
        assertEquals(listOf(false), hidden.nodes.filter { it.name == "AnimatedVisibility" }.map { it.args[0] })
        assertEquals(listOf("Details", "For Card"), hidden.texts.take(2))
        // A multi-line body has no trailing Icon, so the tail starts at AnimatedVisibility.
        assertEquals(listOf("AnimatedVisibility", "HintText", "Divider"), names(field(enabled = true, singleLine = false)).takeLast(3))
    }

    @Test
    fun restartKeepsTheDefaultsMaskSoADefaultedHintIsLeftOut() {
        // Bit 8 (0x100) of the mask maps to the ninth parameter, the hint. The restart lambda
        // treats it as defaulted, so HintText is left out and a second AnimatedVisibility gets
        // false.
        val c = field(enabled = true, singleLine = true, defaults = 0x100)
        assertEquals(listOf(true, false), c.nodes.filter { it.name == "AnimatedVisibility" }.map { it.args[0] })
        assertEquals(listOf("Icon", "AnimatedVisibility", "Divider"), names(c).takeLast(3))
    }
}
