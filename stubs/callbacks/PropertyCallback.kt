// Stands in for the UI toolkit's focus-property callback (enter or exit): a compiled one-argument lambda.
package callbacks

import kotlin.jvm.internal.Lambda

class PropertyCallback(private val block: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = block(p1)
}
