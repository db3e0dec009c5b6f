/*
 * Runs the two SerialLambda kinds that need Android classes, under Robolectric. Kind 4 turns a
 * font request into a Typeface through a resolver. Kind 12 removes the fragment hosted in a
 * FragmentContainerView from its FragmentManager, but only when state is not saved.
 */
package app.serialization

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SerialLambdaAndroidTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun kind4ResolvesRequestWithDefaultFamily() {
        // The requested weight of 400 comes back as 500, matching the 100 given to the resolver
        // here.
        val resolver = Z0.k_2(Z0.a_2(context, 0), Z0.b_2(100))
        val typeface = SerialLambda(resolver, 4).invoke(Z0.F_2(Typeface.MONOSPACE, 400, 1, 0, null)) as Typeface
        // The family is dropped and the weight adjustment applied.
        assertEquals(Typeface.create(Typeface.DEFAULT, 500, true), typeface)
        // These two rule out keeping the requested family or skipping the weight change.
        assertNotEquals(Typeface.create(Typeface.MONOSPACE, 500, true), typeface)
        assertNotEquals(Typeface.create(Typeface.DEFAULT, 400, true), typeface)
    }

    @Test
    fun kind12RemovesContainerFragmentUnlessStateSaved() {
        val container = FragmentContainerView(context).apply { id = 7 }
        val manager = FragmentManager()
        val other = Fragment()
        val hosted = Fragment()
        // other sits in container 3 and hosted in container 7, which matches the container view's
        // id.
        manager.beginTransaction().add(3, other).add(7, hosted).commitNow()
        manager.isStateSaved = true
        // While state is saved, kind 12 leaves both fragments in place.
        SerialLambda(manager, 12).invoke(container)
        assertEquals(listOf(other, hosted), manager.fragments)
        manager.isStateSaved = false
        SerialLambda(manager, 12).invoke(container)
        // Once state is no longer saved, only the fragment in container 7 is removed.
        assertEquals(listOf(other), manager.fragments)
        // No fragment with the id, or no manager: nothing happens.
        SerialLambda(manager, 12).invoke(container)
        assertEquals(Unit, SerialLambda(null, 12).invoke(container))
        assertEquals(listOf(other), manager.fragments)
    }
}
