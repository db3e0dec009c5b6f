// Stands in for the serialization library's descriptor-building functions (obfuscated U4.h_2), and the dialog composable kept under that name.
package U4

import ae.SerialDescriptor

object h_2 {
    /** A descriptor of [kind] with no elements. */
    @JvmStatic
    fun F(serialName: String, kind: ae.k_2, vararg typeParameters: SerialDescriptor): SerialDescriptor =
        G(serialName, kind, typeParameters.asList()) {}

    /** A descriptor of [kind] whose elements and annotations [builder] adds. */
    @JvmStatic
    fun G(serialName: String, kind: ae.k_2, typeParameters: List<SerialDescriptor>, builder: (ae.a_2) -> Any?): SerialDescriptor {
        // The library's builder also rejects the class kind here, but this stub does not.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val elements = ae.a_2(serialName)
        builder(elements)
        return ae.h_2(serialName, kind, typeParameters, elements)
    }

    /** The dialog: records its call and composes its content. */
    @JvmStatic
    fun e(vararg args: Any?) = androidx.compose.runtime.Composer.record("Dialog", args)
}
