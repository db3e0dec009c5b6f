// Stands in for the UI toolkit's composable content lambda type (@Composable () -> Unit as compiled).
package composable

import androidx.compose.runtime.Composer

typealias ComposableContent = (Composer, Int) -> Unit
