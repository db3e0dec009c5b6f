// Stands in for the serialization library's serializers module (obfuscated Oc.a_2): contextual [a], polymorphic [b] (base class to subclass serializers), default serializers [c] and deserializers [e].
package Oc

class a_2(
    @JvmField val a: Map<*, *> = emptyMap<Any, Any>(),
    @JvmField val b: Map<*, *> = emptyMap<Any, Any>(),
    @JvmField val c: Map<*, *> = emptyMap<Any, Any>(),
    @JvmField val e: Map<*, *> = emptyMap<Any, Any>(),
)
