// Stands in for AndroidX Activity's result API (an AAR; obfuscated i names): an owner of a result registry, the registry, a launcher.
package i

/** An activity that owns an [activityResultRegistry]. */
open class i_2 {
    @JvmField val activityResultRegistry = ResultRegistry()
}

/** Keeps each key's contract and callback; [d] registers them and gives the launcher. */
class ResultRegistry {
    @JvmField val registered = LinkedHashMap<String, Pair<Any?, Any?>>()

    fun d(key: String, contract: Any?, callback: Any?): h_2 {
        registered[key] = contract to callback
        return h_2(key, this)
    }
}

/** The launcher registered under [key]; [unregister] takes it out of [registry]. */
class h_2(@JvmField val key: String, @JvmField val registry: ResultRegistry) {
    fun unregister() {
        registry.registered.remove(key)
    }
}
