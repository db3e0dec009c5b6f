// Stand-in for a media library's argument assertion.
package checks

object Assertions {
    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}
