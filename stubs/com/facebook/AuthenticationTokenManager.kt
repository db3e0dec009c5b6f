// Stand-in for the sign-in SDK's token manager class: only its broadcast receiver, the target of the token-changed intent.
package com.facebook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AuthenticationTokenManager {
    class CurrentAuthenticationTokenChangedBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {}
    }
}
