// Stands in for the sign-in SDK's access token, its source and its manager (obfuscated T4 names).
package T4

import java.util.Date

/** An access token; [b] tells whether it has expired. */
class a_2(
    @JvmField val token: String,
    @JvmField val applicationId: String,
    @JvmField val userId: String,
    @JvmField val permissions: List<String>,
    @JvmField val declinedPermissions: List<String>,
    @JvmField val expiredPermissions: List<String>,
    @JvmField val source: h_2,
    @JvmField val expires: Date,
    @JvmField val lastRefresh: Date,
    @JvmField val dataAccessExpirationTime: Date,
    @JvmField val graphDomain: String?,
) {
    fun b(): Boolean = Date().after(expires)
}

/** Where a token came from. */
enum class h_2 { NONE, WEB_VIEW, CLIENT_TOKEN }

/** The token manager: `f.q()` is the one manager, [c] its current token. */
class g_2 private constructor() {
    /**
     * Setting this field here only stores the token, whereas the SDK's manager also caches the
     * token and announces the change.
     */
    @JvmField var c: a_2? = null

    companion object {
        @JvmField val f = Companion
        private val instance = g_2()

        fun q(): g_2 = instance
    }
}
