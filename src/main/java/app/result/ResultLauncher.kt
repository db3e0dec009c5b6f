/*
 * Launches intents from one activity under a fixed request code; results come back to that
 * activity's onActivityResult.
 */
package app.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starts activities from [activity] for a result under [requestCode]. */
class ResultLauncher(@JvmField val activity: Activity, @JvmField val requestCode: Int) {
    fun launch(intent: Intent, options: Bundle?) = activity.startActivityForResult(intent, requestCode, options)
}
