// Stands in for a payment SDK screen (obfuscated za names): its composable records its call; [s_2] hides its sheet; [c_2] is a link.
package za

import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object t_2 {
    fun f(vararg args: Any?) = Composer.record("za.t_2.f", args)
}

class s_2(private val sheet: S.a1_2?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet!!.c()
}

/** A link's [e] URI. */
class c_2(@JvmField val e: String)
