// Stands in for the UI toolkit's saveable state (obfuscated i0 names): the holder, its registry, and remembering saveable values.
package i0

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/** A registry of saved state; [a] tells whether a value can be saved, i.e. a saved-state bundle can hold it. */
open class SaveableRegistry {
    /**
     * There is no case for mutable states, which the toolkit's check judges by the value they
     * hold.
     */
    fun a(value: Any?): Boolean = value == null || value !is Function<*> &&
        (value is Serializable || value is Parcelable || value is SparseArray<*> || value is Binder || value is Size || value is SizeF)
}

/** The saveable-state holder; [c] is the parent registry, if any. */
class d_2 {
    @JvmField
    var c: SaveableRegistry? = null

    /** Composes [content] in a group keyed by [key], so that each key keeps its own state. */
    fun provideState(key: Any, content: h0.s_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // There is no per-key registry and nothing is saved on removal, unlike the toolkit's
        // holder.
        composer.startReusableGroup(key)
        content(composer, (changed shr 3) and 0xe)
        composer.endReusableGroup()
    }
}

object k_2 {
    /** The value [init] gives, kept by the composer while [inputs] stay the same. */
    fun c(inputs: Array<out Any?>, key: String?, init: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): Any? =
        composer.cache(inputs.toList()) { init() }

    /** The saveable-state holder kept by the composer. */
    fun e(composer: androidx.compose.runtime.Composer): d_2 = composer.cache(null) { d_2() }

    fun remember(composer: androidx.compose.runtime.Composer) = e(composer)
}
