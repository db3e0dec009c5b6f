// Stand-in for the image picker's Exif copier (obfuscated outside code in the lifecycle package).
package androidx.lifecycle

import android.media.ExifInterface

object B0_2 {
    private val TAGS = listOf(
        ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_GPS_LONGITUDE_REF
    )

    /** Copies the Exif tags that [from] has to [to] and saves them. */
    @JvmStatic
    fun g(from: ExifInterface, to: ExifInterface) {
        for (tag in TAGS) {
            from.getAttribute(tag)?.let { to.setAttribute(tag, it) }
        }
        to.saveAttributes()
    }
}
