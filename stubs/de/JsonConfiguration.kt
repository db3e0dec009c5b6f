// Stands in for the JSON library's builder, configuration, default instance and JSON format (obfuscated de names).
package de

/**
 * The builder: encode defaults [a], ignore unknown keys [b], lenient [c], structured map keys [d],
 * pretty-print indent [e], pretty print [f], class discriminator [g], coerce input values [h],
 * array polymorphism [i], serializers module [j].
 */
class h_2 {
    @JvmField var a = false
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = false
    @JvmField var e = "    "
    @JvmField var f = false
    @JvmField var g = "type"
    @JvmField var h = false
    @JvmField var i = false
    @JvmField var j: Oc.a_2 = fe.a_2.a
}

/**
 * The configuration: encode defaults [a], lenient [b], structured map keys [c], ignore unknown keys [d],
 * indent [e], pretty print [f], class discriminator [g], array polymorphism [h], coerce input values [i].
 */
data class j_2(
    @JvmField val a: Boolean = false,
    @JvmField val b: Boolean = false,
    @JvmField val c: Boolean = false,
    @JvmField val d: Boolean = false,
    @JvmField val e: String = "    ",
    @JvmField val f: Boolean = false,
    @JvmField val g: String = "type",
    @JvmField val h: Boolean = false,
    @JvmField val i: Boolean = false,
)

/** A JSON format: configuration [a] and serializers module [b]. */
open class s_2(@JvmField val a: j_2, @JvmField val b: Oc.a_2)

/** The default format [d]. */
object c_2 {
    @JvmField val d = s_2(j_2(), fe.a_2.a)
}
