// Stands in for the payment UI's resolvable text: a string resource and its format arguments.
package uitext

import android.content.res.Resources

class SupportingText(@JvmField val id: Int, @JvmField val args: List<Any?> = emptyList()) {
    fun resolve(resources: Resources): String = resources.getString(id, *args.toTypedArray())
}
