// Stand-in for the typed-array helpers of AndroidX core (obfuscated outside code).
package xmlattrs

import org.xmlpull.v1.XmlPullParser

object AttributeUtils {
    private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

    /** Whether the element the parser stands on has the android: attribute [name]. */
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean =
        parser.getAttributeValue(ANDROID_NAMESPACE, name) != null
}
