// Stand-in for the app-events store of the analytics SDK (obfuscated outside code).
package appevents

object AppEventsStore {
    @JvmField
    var cachedValue: Any? = null
}
