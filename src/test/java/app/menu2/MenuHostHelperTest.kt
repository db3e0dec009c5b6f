/*
 * Drives MenuHostHelper's provider list with real LifecycleRegistry instances. A provider added
 * with a target state is listed only while its owner is at or above that state. One added without
 * a state stays until destroy. Every change to the list calls the invalidation callback, which is
 * counted in invalidations. Also covers explicit removal, the fragment-backed J_2 provider queried
 * through onMenuItemSelected, and MenuProviderObserver, which opens a Registration on start and
 * releases it on stop through a shared Ref.
 */
package app.menu2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.J_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.Registration
import registry.RegistryOwner

class MenuHostHelperTest {
    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so lifecycle events can be sent from the JUnit
         * thread.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private var invalidations = 0
    /**
     * JUnit builds a new instance for each test method, so the counter starts at 0 in every test.
     */
    private val helper = MenuHostHelper { invalidations++ }
    private val provider = object : MenuProvider {}

    @Test
    fun providersFollowTheirLifecycle() {
        val owner = Owner()
        // The owner is still INITIALIZED when the provider is added, so nothing is listed yet.
        helper.addMenuProvider(provider, owner, Lifecycle.State.STARTED)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // CREATED is below the STARTED threshold, so the list stays empty.
        assertTrue(helper.menuProviders.isEmpty())
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // ON_RESUME moves the owner through STARTED, which adds the provider.
        assertEquals(listOf(provider), helper.menuProviders)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertTrue(helper.menuProviders.isEmpty())
        // Only the crossing into STARTED and the removal at ON_STOP invalidated. The
        // addMenuProvider call itself and ON_CREATE did not count.
        assertEquals(2, invalidations)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Destroy drops the binding and unregisters its observer from the registry.
        assertTrue(helper.providerToLifecycleBindings.isEmpty())
        assertEquals(0, owner.registry.observerCount)

        // Without a state the provider is added at once and stays until destroy.
        val other = Owner()
        other.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // The two-argument form lists the provider immediately, even though the owner is already
        // resumed.
        helper.addMenuProvider(provider, other)
        assertEquals(listOf(provider), helper.menuProviders)
        other.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // ON_STOP leaves it in place, because no state threshold applies.
        assertEquals(listOf(provider), helper.menuProviders)
        other.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertTrue(helper.menuProviders.isEmpty())
        assertEquals(0, other.registry.observerCount)
    }

    @Test
    fun removeDetachesTheBindingAndAlwaysInvalidates() {
        val owner = Owner()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The owner is already STARTED, above the CREATED threshold, so the provider is listed at
        // once.
        helper.addMenuProvider(provider, owner, Lifecycle.State.CREATED)
        assertEquals(listOf(provider), helper.menuProviders)
        helper.removeMenuProvider(provider)
        assertTrue(helper.menuProviders.isEmpty())
        assertEquals(0, owner.registry.observerCount)
        helper.removeMenuProvider(provider)
        // The count is three: one for the add and one for each removeMenuProvider call. The second
        // call invalidates even though the provider is gone.
        assertEquals(3, invalidations)
        // Once removed, lifecycle events no longer bring the provider back.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(helper.menuProviders.isEmpty())
    }

    @Test
    fun hasMenuProvidersAsksEachProvider() {
        val owner = Owner()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // With no providers registered, the answer is false.
        assertFalse(helper.onMenuItemSelected())
        val manager = FragmentManager()
        manager.fragments.add(Fragment())
        helper.addMenuProvider(J_2(manager), owner, Lifecycle.State.STARTED)
        // A manager whose only fragment has no options menu still yields false.
        assertFalse(helper.onMenuItemSelected())
        manager.fragments.add(Fragment().apply { hasOptionsMenu = true })
        // The answer turns true once any fragment in the manager has hasOptionsMenu set.
        assertTrue(helper.onMenuItemSelected())
    }

    @Test
    fun registrationLivesFromStartToStop() {
        val owner = Owner()
        val registryOwner = object : RegistryOwner {}
        var released = 0
        var seen: RegistryOwner? = null
        val ref = Ref.ObjectRef<Registration?>()
        // The factory records the owner it receives and returns a Registration whose release
        // increments released.
        val observer = MenuProviderObserver(registryOwner, ref, { o: RegistryOwner -> seen = o; Registration { released++ } }, 1)
        owner.registry.addObserver(observer)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(registryOwner, seen)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(1, released)
        // Stop releases the Registration and clears the Ref.
        assertNull(ref.element)
        // Calling onStateChanged directly with a second ON_STOP finds the Ref empty and does not
        // release again.
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertEquals(1, released)
    }
}
