// Stands in for the UI toolkit's font-family resolution (obfuscated Z0 names): typeface requests and their resolver.
package Z0

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A typeface request: family [a] (a Typeface, or null for the default), weight [b], style [c] (1 italic), synthesis [d], cache key [e]. */
class F_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any?)

/** Loads platform fonts for [a]. */
class a_2(@JvmField val a: Context, @JvmField val kind: Int)

/** Resolver settings: [a] is the system font-weight adjustment. */
class b_2(@JvmField val a: Int)

/** Resolves typeface requests. */
class k_2(@JvmField val loader: a_2, @JvmField val settings: b_2) {
    /** The typeface for [request], with the weight adjustment applied. */
    fun a(request: F_2): StateFlow<Typeface> {
        // Compose leaves the weight alone when the adjustment is undefined, but here it is always
        // added and the sum is clamped to 1..1000.
        val weight = (request.b + settings.a).coerceIn(1, 1000)
        return MutableStateFlow(Typeface.create(request.a as Typeface? ?: Typeface.DEFAULT, weight, request.c == 1))
    }
}

/** The font-weight adjustment of the context's configuration ([a].a). */
object v_2 {
    @JvmField val a = this

    fun a(context: Context): Int = context.resources.configuration.fontWeightAdjustment
}
