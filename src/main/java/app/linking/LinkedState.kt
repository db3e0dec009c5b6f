package app.linking

/** An account linked under [id]. */
data class LinkedState(val id: String)
