// Stands in for the UI toolkit's saveable-state holder and registry (obfuscated i0 names).
package i0

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/** A registry of saved state; [a] tells whether a value can be saved, i.e. a saved-state bundle can hold it. */
open class SaveableRegistry {
    fun a(value: Any?): Boolean = value == null || value !is Function<*> &&
        (value is Serializable || value is Parcelable || value is SparseArray<*> || value is Binder || value is Size || value is SizeF)
}

/** The saveable-state holder; [c] is the parent registry, if any. */
class d_2 {
    @JvmField
    var c: SaveableRegistry? = null
}
