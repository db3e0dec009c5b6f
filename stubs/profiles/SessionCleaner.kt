// Stand-in for the sign-in SDK's session cleaner: drops the session's cookies when the user signs out.
package profiles

import android.content.Context
import android.webkit.CookieManager

object SessionCleaner {
    @JvmStatic
    fun clear(context: Context) = CookieManager.getInstance().removeSessionCookies(null)
}
