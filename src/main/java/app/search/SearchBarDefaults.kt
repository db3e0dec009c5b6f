/*
 * Search bar defaults; a 50 percent corner makes each end a half circle.
 */
package app.search

object SearchBarDefaults {
    /** The bar's corner, in percent of its height. */
    @JvmField
    val cornerSize = 50
}
