/*
 * Holds a base class and its class annotations for polymorphic serialization, and builds its
 * descriptor lazily on the first call to d(); SerialLambda kind 0 copies the annotation list into
 * a builder.
 */
package app.serialization

import java.lang.annotation.Annotation
import ae.SerialDescriptor
import kotlin.reflect.KClass

class PolymorphicSerializer(val baseClass: KClass<*>) :
    ce.b_2() {

    private var _annotations: List<Annotation> = emptyList()

    constructor(baseClass: KClass<*>, classAnnotations: Array<Annotation>) : this(baseClass) {
        _annotations = classAnnotations.asList()
    }

    var annotations: List<*>
        get() = _annotations
        set(value) {
            @Suppress("UNCHECKED_CAST")
            _annotations = value as List<Annotation>
        }


    /**
     * PUBLICATION mode lets several threads compute the descriptor at once, but only the first
     * result is stored and returned.
     */
    private val descriptorHolder: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, L3.f_2(this, 2))

    override fun d(): SerialDescriptor = descriptorHolder.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
