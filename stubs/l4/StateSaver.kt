// Stands in for the Mavericks library's state saver (obfuscated l4.m): [i] puts each serializable or parcelable field of a state in a Bundle.
package l4

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object m {
    fun i(state: Any, validate: Boolean): Bundle {
        val bundle = Bundle()
        for (field in state.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
            field.isAccessible = true
            when (val value = field.get(state)) {
                is Parcelable -> bundle.putParcelable(field.name, value)
                is Serializable -> bundle.putSerializable(field.name, value)
            }
        }
        return bundle
    }
}
