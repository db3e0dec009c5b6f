// Stand-in for a media player's load-error fallback options: locations and tracks, and how many of each are excluded.
package loaderrors

data class FallbackOptions(
    @JvmField val numberOfLocations: Int,
    @JvmField val numberOfExcludedLocations: Int,
    @JvmField val numberOfTracks: Int,
    @JvmField val numberOfExcludedTracks: Int,
)
