// Stand-in for the sign-in SDK's token cache: the shared preferences that hold the cached token.
package prefs

import android.content.Context
import android.content.SharedPreferences
import auth.SdkContext

class TokenCache(defaults: Int) {
    @JvmField
    val preferences: SharedPreferences = SdkContext.applicationContext()
        .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
}
