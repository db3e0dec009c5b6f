package app.datastore

/** A preferences store, by the [name] of its file. */
class PreferenceStoreSpec(@JvmField val name: String)
