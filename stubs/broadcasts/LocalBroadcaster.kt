// Stand-in for the in-process broadcast manager: hands an intent to the receivers registered for its action.
package broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class LocalBroadcaster private constructor(private val context: Context) {
    private val receivers = ArrayList<Pair<BroadcastReceiver, IntentFilter>>()

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        receivers.add(receiver to filter)
    }

    /**
     * Delivers at once by action alone; LocalBroadcastManager posts to the main thread and matches
     * whole filters.
     */
    fun sendBroadcast(intent: Intent): Boolean {
        val matching = receivers.filter { it.second.hasAction(intent.action) }
        matching.forEach { it.first.onReceive(context, intent) }
        return matching.isNotEmpty()
    }

    companion object {
        private var instance: LocalBroadcaster? = null

        @JvmStatic
        fun getInstance(context: Context): LocalBroadcaster = synchronized(this) {
            instance ?: LocalBroadcaster(context.applicationContext).also { instance = it }
        }
    }
}
