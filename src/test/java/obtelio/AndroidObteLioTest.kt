/*
 * Reads a real framework layout through Robolectric and wraps its parser in AndroidObteLio. The
 * test checks three things: float attributes fall back to a default when absent, reading a
 * TypedArray merges its changing configurations into config, and equality, hashCode and toString
 * depend on the parser and config.
 */
package obtelio

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.xmlpull.v1.XmlPullParser
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidObteLioTest {
    @Test
    fun readsAttributeOrDefaultAndGathersConfigurations() {
        val context = RuntimeEnvironment.getApplication()
        // A TextView with layout_width="match_parent" (-1) and no alpha.
        val parser = context.resources.getLayout(android.R.layout.simple_list_item_1)
        // Advances to the first start tag, so the styled attributes are read from the TextView
        // element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        val array = context.obtainStyledAttributes(parser, intArrayOf(android.R.attr.layout_width, android.R.attr.alpha))
        val lio = AndroidObteLio(parser)
        lio.addChangingConfigurations(0x4)
        // layout_width at index 0 is present and reads as -1f; alpha at index 1 is absent and
        // returns the default 7f.
        assertEquals(-1f, lio.getFloatAttribute(array, "layout_width", 0, 7f), 0f)
        assertEquals(7f, lio.getFloatAttribute(array, "alpha", 1, 7f), 0f)
        // config ends up holding the explicitly added 0x4 ORed with the array's own changing
        // configurations.
        assertEquals(0x4 or array.changingConfigurations, lio.config)
        array.recycle()

        val other = AndroidObteLio(parser)
        // Same parser and same config make the two instances equal and give them equal hashes.
        other.config = lio.config
        assertEquals(lio, other)
        assertEquals(lio.hashCode(), other.hashCode())
        // Adding 0x100 changes config, which is enough to break equality.
        other.addChangingConfigurations(0x100)
        assertNotEquals(lio, other)
        assertEquals("AndroidObteLio(xmlParser=$parser, config=${lio.config})", lio.toString())
    }
}
