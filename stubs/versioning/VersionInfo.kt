// Stand-in for a parsed version: suffix, then major, minor and patch.
package versioning

data class VersionInfo(val suffix: String, val major: Int, val minor: Int, val patch: Int)
