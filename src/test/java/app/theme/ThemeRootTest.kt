/*
 * Composes case 14 of ThemeSwitchLambda over a chosen host view and checks two things: which
 * window's status bar receives the app's colour, and what the content sees. root() seeds the host
 * view and colours as locals and records the content's view through a Probe. A second test runs a
 * ThemeModeLambda restart and checks that the screen content is composed once.
 */
package app.theme

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.style.SelectionStyle
import app.style.StyleColors
import app.style.StyleLocals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeRootTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Composes the theme root over [view] with the app's bar colour [color]; returns what its content saw. */
    private fun root(view: View, color: Long): List<Any?> {
        // The probe reads these four locals each time the content runs, so the returned list holds
        // the scope, the flags, then those values.
        val probe = Probe(2, S.P_2.a, R.V.a, W.w_2.a)
        val composer = Composer()
        composer.locals[AndroidCompositionLocals_androidKt.f] = view
        composer.locals[StyleLocals.localColors] = StyleColors(color)
        ThemeSwitchLambda(h0.s_2(1, probe), 0, 14)(composer, 3)
        return probe.seen.single()
    }

    @Test
    fun themeRootColoursTheBarOfTheWindowThatHostsTheView() {
        // The ARGB colour sits in the upper 32 bits of the Long, and that upper half is what
        // reaches statusBarColor.
        val seen = root(View(ContextWrapper(activity)), 0xFF123456L shl 32)
        assertEquals(0xFF123456.toInt(), activity.window.statusBarColor)
        val colors = seen[2] as S.N_2
        // All theme colour entries equal 0, and isLight is true.
        assertEquals(listOf(0L, true), listOf(colors.colors.distinct().single(), colors.isLight))
        assertEquals(listOf(StyleLocals.rippleTheme, SelectionStyle.colors), seen.drop(3))

        val dialog = Dialog(activity).window!!
        // The view is attached under the dialog's window rather than the activity's. The theme
        // root must colour the bar of the window that actually hosts the view.
        val inDialog = View(activity).also { l1.p_2(activity, dialog).addView(it) }
        root(inDialog, 0xFF00FF00L shl 32)
        assertEquals(0xFF00FF00.toInt(), dialog.statusBarColor)
        // Colouring the dialog leaves the activity's bar unchanged.
        assertNotEquals(0xFF00FF00.toInt(), activity.window.statusBarColor)

        assertEquals(5, root(View(RuntimeEnvironment.getApplication()), 0L).size)
    }

    @Test
    fun screenRestartComposesTheScreenContent() {
        val probe = Probe(2)
        val composer = Composer()
        // With flags 0x2000, the probe records a null scope and flags 2.
        ThemeModeLambda(activity, true, false, S.u1_2(), h0.s_2(1, probe), 0x2000)(composer, 0)
        assertEquals(listOf<Any?>(null, 2), probe.seen.single())
    }
}
