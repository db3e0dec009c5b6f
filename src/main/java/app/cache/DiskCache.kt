/*
 * Opens a file cache on a directory and creates the directory first; the private constructor
 * forces every caller through open.
 */
package app.cache

import java.io.File
import java.io.IOException

/** A cache of files in [directory]. */
class DiskCache private constructor(@JvmField val directory: File) {
    companion object {
        /** Opens the cache in [directory], making it when missing. */
        @JvmStatic
        fun open(directory: File): DiskCache {
            // Throws when the directory is missing and cannot be made, and also when the path
            // exists as a plain file, since mkdirs then fails.
            if (!directory.isDirectory && !directory.mkdirs()) throw IOException("cannot make " + directory)
            return DiskCache(directory)
        }
    }
}
