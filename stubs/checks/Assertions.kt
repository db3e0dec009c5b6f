// Stand-in for a media library's argument assertion (also checks.ArgumentChecks).
package checks

object Assertions {
    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}

typealias ArgumentChecks = Assertions
