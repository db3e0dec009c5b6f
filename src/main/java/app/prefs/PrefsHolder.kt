package app.prefs

/** Holds the [context] whose preference files a store opens. */
class PrefsHolder(@JvmField val context: android.content.Context)
