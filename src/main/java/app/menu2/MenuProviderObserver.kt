/*
 * Receiver, holder and argument are untyped and are cast differently for each variant. Variant 0
 * passes every event, together with the stored state and provider, to MenuHostHelper, which adds,
 * removes or drops the provider. Any other variant keeps the current registration in a shared
 * ObjectRef. That way, the value created on start is the same one released on stop, and other
 * events leave it alone.
 */
package app.menu2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.jvm.internal.Ref
import registration.Registration
import registry.RegistryOwner

/**
 * Lifecycle observer that either forwards events to a [MenuHostHelper] or creates a
 * registration on start and releases it on stop.
 */
@Suppress("UNCHECKED_CAST")
class MenuProviderObserver(
    val receiver: Any,
    val holder: Serializable,
    val argument: Any,
    val variant: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (variant) {
            0 -> {
                MenuHostHelper.dispatchStateEvent(
                    receiver as MenuHostHelper,
                    holder as Lifecycle.State,
                    argument as MenuProvider,
                    source,
                    event
                )
            }
            else -> {
                val ref = holder as Ref.ObjectRef<Registration?>
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Each ON_START stores a new registration built by calling argument with
                        // receiver, replacing whatever the ref held.
                        ref.element = (argument as (RegistryOwner) -> Registration?).invoke(receiver as RegistryOwner)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val registration: Registration? = ref.element
                        if (registration != null) {
                            registration.release()
                        }
                        // Clearing the ref means a later stop with no start in between releases
                        // nothing.
                        ref.element = null
                    }

                    else -> {}
                }
            }
        }
    }
}
