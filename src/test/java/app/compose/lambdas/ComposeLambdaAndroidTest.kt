/*
 * Composes three navigation cases of ComposeLambda under Robolectric with the shared draw helpers
 * and checks that each emits one node carrying the entry or controller it was given.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaAndroidTest {
    @Test
    fun destinationsShowTheirEntryOrNavigationHost() {
        val entry = D3.l_2("home")
        val destination = navcompose.ComposeDestination { e, c, _ -> c.emit("entry", e) }
        // Kind 8 hands the entry, unchanged, to the destination's content.
        assertEquals(Composer.Node("entry", listOf(entry)), draw(8, destination, entry).single())
        assertEquals(entry, draw(25, navhosts.ScreenHost(), entry).single().args[0])
        val controller = navigation.NavigationController()
        assertEquals(controller, draw(27, FinancialConnectionsSheetNativeActivity(), controller).single().args[0])
    }
}
