// Stand-in for the sign-in SDK's authentication token, its manager and the SDK's application context.
package auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import broadcasts.LocalBroadcaster
import org.json.JSONObject
import prefs.TokenCache

data class AuthToken(@JvmField val token: String) : Parcelable {
    /**
     * Writes only the token string; the sign-in SDK's own token also writes its expected nonce,
     * header, claims and signature.
     */
    fun toJson(): JSONObject = JSONObject().put("token_string", token)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(token)
}

class TokenManager(@JvmField val broadcaster: LocalBroadcaster, @JvmField val cache: TokenCache) {
    @JvmField
    var current: AuthToken? = null

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        var instance: TokenManager? = null
    }
}

object SdkContext {
    private var context: Context? = null

    /** The SDK's start: keeps the application context. */
    @JvmStatic
    fun sdkInitialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun applicationContext(): Context = context ?: throw IllegalStateException("The SDK has not been initialized")
}
