/*
 * A single process-wide instance: one lock object and one path set shared by every caller.
 */
package app.files

/** The absolute paths of the preference files in use, changed only under [lock]. */
object FileCache {
    @JvmField val lock = Any()
    @JvmField val activePaths = HashSet<String>()
}
