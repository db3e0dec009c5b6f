// Stand-in for the UI toolkit's lifecycle-owner and saved-state-registry-owner locals.
package androidx.compose.ui.platform

/**
 * Null when not provided, where Compose throws.
 */
@JvmField
val LocalLifecycleOwner = Z.n1_2 { null }

@JvmField
val LocalSavedStateRegistryOwner = Z.n1_2 { null }
