/*
 * Robolectric tests for the connect button and the accessible-data callout, whose strings need the
 * application context set as a composition local. Each callout case draws into a fresh composer
 * and checks that it always ends with a divider and a footer before the account rows are compared.
 */
package app.connections

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.stripe.android.financialconnections.model.x_2
import components.CalloutModel
import layout.ButtonScope
import model.AccessibleDataCallout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectionsAndroidTest {
    /**
     * Puts the application in the composer's locals so that string resources resolve during
     * composition.
     */
    private fun composer() = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = RuntimeEnvironment.getApplication() }

    @Test
    fun buttonShowsItsLabelUnlessSkipped() {
        val composer = composer()
        val scope = object : ButtonScope {}
        FinancialButtonContent.instance.invoke(scope, composer, 0)
        assertEquals(listOf("Connect account"), composer.texts)
        // After recompose(), changed value 16 makes the button skip, so no text is recorded.
        composer.recompose()
        FinancialButtonContent.instance.invoke(scope, composer, 16)
        assertEquals(emptyList<String>(), composer.texts)
    }

    @Test
    fun calloutCollapsesFiveOrMoreItemsIntoACount() {
        val callout = AccessibleDataCallout("Your data", AccessibleDataCallout.Icon("icon.png"))
        val model = CalloutModel()
        fun rows(items: List<x_2>): List<List<Any?>> {
            val composer = composer()
            ComposeContentLambda(items, callout, model, {}, 0).invoke(Unit, composer, 0)
            val drawn = composer.nodes.filter { it.name != "Layout" }
            assertEquals(listOf("Divider", "CalloutFooter"), drawn.takeLast(2).map { it.name })
            assertEquals(Ya.b_2().borderColor, drawn[drawn.size - 2].args[1])
            assertEquals(model, drawn.last().args[0])
            return drawn.dropLast(2).map { it.args }
        }
        // Five accounts collapse into one row holding the callout title, a count and the icon; two
        // accounts give one row each, joining name and mask with a space, or the name alone when
        // the mask is null.
        assertEquals(listOf(listOf("Your data", "5 accounts", "icon.png")), rows(List(5) { x_2("A", "1") }))
        assertEquals(
            listOf(listOf("Checking 1234", null, "icon.png"), listOf("Savings", null, "icon.png")),
            rows(listOf(x_2("Checking", "1234"), x_2("Savings", null)))
        )
    }
}
