/*
 * Checks two Android-dependent search pieces under Robolectric. The resource icon lambda loads an
 * image through the Context held in the composer's locals and draws it as an Image node.
 * AnnotationStyleMapper maps text annotations to styles, swapping in a highlight style when an
 * annotation's value equals the selected value held in a MutableValueState.
 */
package app.search

import android.graphics.drawable.BitmapDrawable
import android.text.Annotation
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import composestate.MutableValueState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchAndroidTest {
    @Test
    fun resourceIconDrawsTheAppImage() {
        // The application is placed in the composer's locals so the icon lambda has a Context to
        // load the image from.
        val c = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = RuntimeEnvironment.getApplication() }
        IconLambda.ResourceIcon(c, 0)
        // The drawn Image carries a BitmapDrawable whose bitmap is 24 pixels wide.
        assertEquals(24, (c.nodes.single { it.name == "Image" }.args[0] as BitmapDrawable).bitmap.width)
    }

    @Test
    fun annotationsTakeTheStyleOfTheirTypeAndTheSelectedOneIsHighlighted() {
        val bold = V0.G_2(5L shl 32)
        val mapper = AnnotationStyleMapper(mapOf(AnnotationType.Bold to bold), 9L shl 32, MutableValueState<Any?>("b"))
        // Value a is not the selected b, so the Bold style from the map is returned unchanged.
        assertEquals(bold, mapper(Annotation("bold", "a")))
        // Value b matches the selection, so V0.G_2 built from the mapper's second argument is
        // returned in place of the Bold style.
        assertEquals(V0.G_2(9L shl 32), mapper(Annotation("bold", "b")))
        // A type without a map entry yields null, whether or not its value is the selected one.
        assertNull(mapper(Annotation("link", "b")))
        assertNull(mapper(Annotation("other", "a")))
    }
}
