// Stands in for the serialization library's empty serializers module (obfuscated fe.a_2.a).
package fe

object a_2 {
    @JvmField val a = Oc.a_2()
}
