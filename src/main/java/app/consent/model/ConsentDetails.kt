package app.consent.model

/** The consent pane's loaded details: its [entries], and whether it is [enabled]. */
class ConsentDetails(@JvmField val entries: Collection<*>? = null, @JvmField val enabled: Boolean? = null)

/** A section of the consent pane. */
class ConsentSection(@JvmField val title: String)
