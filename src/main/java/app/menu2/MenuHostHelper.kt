package app.menu2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Helper class that manages menu providers and their lifecycle bindings on behalf of a menu host.
 */
class MenuHostHelper
/**
 * Create a new MenuHostHelper.
 *
 * @param onInvalidateMenuCallback the callback to invoke when the host's menu needs to
 * be invalidated.
 */(
    val onInvalidateMenuCallback: Runnable,
) {
    /**
     * Menu providers; this list implementation has a thread-safe iterator.
     */
    val menuProviders: CopyOnWriteArrayList<MenuProvider> = CopyOnWriteArrayList<MenuProvider>()

    /**
     * Map of providers to the lifecycle bindings that we use to handle lifecycle events.
     */
    val providerToLifecycleBindings: MutableMap<MenuProvider, MenuProviderBinding> = HashMap<MenuProvider, MenuProviderBinding>()

    // Only ON_DESTROY has an effect here. Every other event is ignored.
    private fun handleDestroyEvent(
        provider: MenuProvider,
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            removeMenuProvider(provider)
        }
    }

    // Adds the provider when the lifecycle reaches the given state and drops it when the lifecycle
    // leaves that state.
    private fun handleStateEvent(
        state: Lifecycle.State,
        provider: MenuProvider,
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // The event that brings the lifecycle up to the given state, if any
        val minStateTargetEvent = when (state) {
            // INITIALIZED and DESTROYED map to null, so the first branch can never match for them.
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            else -> null
        }
        // Every add or remove below is followed by an invalidation, so the host menu is rebuilt
        // from the current list.
        if (event === minStateTargetEvent) {
            // The list accepts duplicates. Each matching event adds the provider again unless it
            // was removed in between.
            menuProviders.add(provider)
            // Now that we are active, invalidate the activity's menu
            onInvalidateMenuCallback.run()
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            // Destroy is checked before the state-specific branch, so the binding is torn down as
            // well, not just the list entry.
            removeMenuProvider(provider)
        } else if (event === Lifecycle.Event.downFrom(state)) {
            menuProviders.remove(provider)
            onInvalidateMenuCallback.run()
        }
    }

    // Stops at the first provider that matches. An empty list returns false.
    fun onMenuItemSelected(item: android.view.MenuItem? = null): Boolean {
        // Iterates over a snapshot of the list, so providers removed during the loop do not
        // disturb it.
        for (provider in menuProviders) {
            if ((provider as androidx.fragment.app.J_2).a.u(item)) {
                return true
            }
        }

        return false
    }

    /**
     * Adds the given MenuProvider now; it is removed when [owner]'s lifecycle is destroyed.
     */
    fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner) {
        menuProviders.add(provider)
        onInvalidateMenuCallback.run()
        val observer = LifecycleEventObserver { source, event -> dispatchDestroyEvent(this, provider, source, event) }
        providerToLifecycleBindings[provider] = MenuProviderBinding(owner.lifecycle, observer)
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Adds the given MenuProvider while [owner]'s lifecycle is at least [state]: it joins the
     * list on the way up to [state], leaves it on the way down and is removed on destroy.
     */
    fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner, state: Lifecycle.State) {
        val observer = MenuProviderObserver(this, state, provider, 0)
        providerToLifecycleBindings[provider] = MenuProviderBinding(owner.lifecycle, observer)
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Removes the given MenuProvider together with its lifecycle binding and invalidates
     * the menu.
     *
     * @param provider the MenuProvider to remove
     */
    fun removeMenuProvider(provider: MenuProvider) {
        // Also safe to call for a provider that was never added. The menu is still invalidated.
        menuProviders.remove(provider)
        val binding: MenuProviderBinding? = providerToLifecycleBindings.remove(provider)
        if (binding != null) {
            binding.lifecycle.removeObserver(binding.observer!!)
            // Drops the binding's reference to its observer once it has been detached from the
            // lifecycle.
            binding.observer = null
        }
        onInvalidateMenuCallback.run()
    }

    companion object {
        /**
         * Static entry points let lifecycle observers reach the private handlers.
         */
        @JvmStatic
        fun dispatchStateEvent(
            helper: MenuHostHelper,
            state: Lifecycle.State,
            provider: MenuProvider,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            helper.handleStateEvent(state, provider, owner, event)
        }

        @JvmStatic
        fun dispatchDestroyEvent(
            helper: MenuHostHelper,
            provider: MenuProvider,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            helper.handleDestroyEvent(provider, owner, event)
        }
    }
}
