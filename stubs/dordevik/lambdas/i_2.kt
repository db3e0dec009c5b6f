// Stands in for a composable of the payment SDK (obfuscated dordevik.lambdas.i_2, the link step-up verification content): records its call.
package dordevik.lambdas

import androidx.compose.runtime.Composer

object i_2 {
    fun c(vararg args: Any?) = Composer.record("i_2.c", args)
}
