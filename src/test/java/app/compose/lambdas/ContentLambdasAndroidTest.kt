/*
 * Robolectric tests for the content lambdas whose output depends on Android resources, so each
 * Composer is seeded with the application context before a lambda runs. The tests then check three
 * things: the strings that are produced, the calls that ViewModelRef sends to two kinds of view
 * model depending on its variant number, and the per-child answers it gives for an element
 * descriptor.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel
import com.stripe.android.financialconnections.features.networkinglinksignup.n_2
import com.stripe.android.financialconnections.features.networkinglinksignup.o_2
import com.stripe.android.financialconnections.features.networkinglinksignup.p_2
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import descriptors.ElementDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentLambdasAndroidTest {
    /**
     * Stores the Robolectric application under the composition-local key so that lambdas resolving
     * strings find a Context; each call builds a fresh Composer, so recorded texts never leak
     * between checks.
     */
    private fun composer() = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = RuntimeEnvironment.getApplication() }

    @Test
    fun textIsFormattedByItsStringResource() {
        val composer = composer()
        ComposableContent(true, "Bank").invoke(composer, 0)
        assertEquals(listOf("Label: Bank"), composer.texts)
    }

    @Test
    fun textToolbarLabelsComeFromThePlatformStrings() {
        // Item ids 1 to 4 with variant 4 give, in order, the cut, copy, paste and select-all
        // labels, each from its own fresh composer.
        val labels = (1..4).map { TextActionLambda(it, 4, false).invoke(composer(), 0) }
        assertEquals(listOf("Cut", "Copy", "Paste", "Select all"), labels)
    }

    @Test
    fun viewModelRefLooksUpSetsTheMandateAndChecksElements() {
        val signup = NetworkingLinkSignupViewModel()
        val lookup = ViewModelRef(signup, 1)
        // Variant 1 with an address starts a lookup whose job must already be completed when
        // invoke returns, because the next line reads isCompleted without waiting.
        lookup.invoke("a@b.c", null)
        assertTrue(signup.p.job!!.isCompleted)
        lookup.invoke(null, null)
        // Updates are kept in call order: two entries from the address call, then two from the
        // null call.
        assertEquals(listOf(n_2("a@b.c"), o_2.a_3 to "a@b.c", n_2(null), p_2.a), signup.updates)
        assertEquals(listOf("VALID EMAIL ADDRESS a@b.c."), signup.o.messages)

        val sheet = object : BaseSheetViewModel() {}
        // Variant 2 stores the text and flag as a MandateText; a null text clears the value back
        // to null.
        ViewModelRef(sheet, 2).invoke("Terms", true)
        assertEquals(mandate.MandateText("Terms", true), sheet.M.value)
        ViewModelRef(sheet, 2).invoke(null, false)
        assertNull(sheet.M.value)

        val nullable = ElementDescriptor(emptyList(), emptyList(), true)
        val parent = ElementDescriptor(listOf(false, true, false), listOf(nullable, nullable, ElementDescriptor(emptyList(), emptyList(), false)), false)
        val flags = decoding.Flags()
        // Variant 3 takes the parent and a child index, with flags [false, true, false] over
        // children [nullable, nullable, not nullable]; only index 0, a nullable child whose flag
        // is false, yields true.
        assertEquals(listOf(true, false, false), (0..2).map { ViewModelRef(flags, 3).invoke(parent, it) })
        assertFalse(flags.requiredNullable)
    }
}
