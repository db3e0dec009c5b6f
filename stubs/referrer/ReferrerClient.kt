// Stand-in for the install-referrer service's client: it hands out the referrer it was given until its connection ends.
package referrer

import android.os.Bundle
import android.os.RemoteException
import com.android.installreferrer.api.ReferrerDetails

class ReferrerClient(private val installReferrer: String?) {
    /**
     * The client is ready at once here, whereas the real client is ready only after
     * startConnection connects.
     */
    var isReady = true
        private set

    @Throws(RemoteException::class)
    fun getReferrerDetails(): ReferrerDetails {
        if (!isReady) {
            throw RemoteException("Service not connected")
        }
        return ReferrerDetails(Bundle().apply { putString("install_referrer", installReferrer) })
    }

    fun endConnection() {
        isReady = false
    }
}
