package app.results

/** A result that a screen hands back: its [value]. */
data class ResultPayload(@JvmField val value: Any?)
