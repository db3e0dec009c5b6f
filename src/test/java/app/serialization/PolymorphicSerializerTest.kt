/*
 * Checks PolymorphicSerializer's descriptor. It is a kotlinx.serialization.Polymorphic class
 * descriptor with a type element and a value element named after the base class, it carries the
 * class annotations, and it is built once on first request. Annotations given at construction or
 * set later reach the descriptor only if they are in place before that first d call.
 */
package app.serialization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PolymorphicSerializerTest {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Tagged

    @Tagged
    class Payment

    /**
     * Collects Payment's runtime annotations, here just Tagged, as java.lang.annotation.Annotation
     * values.
     */
    private val classAnnotations = Payment::class.java.annotations.map { it as java.lang.annotation.Annotation }.toTypedArray()

    @Test
    fun descriptorHoldsTypeAndValueElementsAndIsBuiltOnce() {
        val serializer = PolymorphicSerializer(Payment::class, classAnnotations)
        val descriptor = serializer.d() as ae.h_2
        assertEquals("kotlinx.serialization.Polymorphic", descriptor.a())
        assertEquals(listOf("type", "value"), descriptor.f.toList())
        assertSame(ce.f0_2.b, descriptor.g[0])
        assertEquals("kotlinx.serialization.Polymorphic<Payment>", descriptor.g[1].a())
        // The value element is itself an ae.h_2 whose kind is ae.k_2.b.
        assertEquals((descriptor.g[1] as ae.h_2).kind, ae.k_2.b)
        assertEquals(classAnnotations.toList(), descriptor.annotations)
        // A second call returns the same object, so the descriptor is built only once.
        assertSame(descriptor, serializer.d())
    }

    @Test
    fun annotationsAreKeptAndCanBeReplaced() {
        val serializer = PolymorphicSerializer(Payment::class)
        // With no annotations given, the list is empty rather than null.
        assertEquals(emptyList<Any>(), serializer.annotations)
        serializer.annotations = classAnnotations.toList()
        assertEquals(classAnnotations.toList(), (serializer.d() as ae.h_2).annotations)
        // Once the descriptor is built, a new value no longer reaches it.
        serializer.annotations = emptyList<Any>()
        assertEquals(classAnnotations.toList(), (serializer.d() as ae.h_2).annotations)
        // The array constructor exposes the same annotations as a list.
        assertEquals(classAnnotations.toList(), PolymorphicSerializer(Payment::class, classAnnotations).annotations)
    }

    @Test
    fun toStringNamesTheBaseClass() {
        // toString joins a fixed prefix with the KClass's own string form.
        assertEquals(
            "kotlinx.serialization.PolymorphicSerializer(baseClass: " + Payment::class + ")",
            PolymorphicSerializer(Payment::class).toString()
        )
    }
}
