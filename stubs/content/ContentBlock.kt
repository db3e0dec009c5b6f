// Stands in for the payment SDK's composable content block (a compiled composable lambda).
package content

import androidx.compose.runtime.Composer

typealias ContentBlock = (Composer, Int) -> Unit
