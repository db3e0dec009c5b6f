// Stands in for AndroidX Activity (an AAR): an activity whose result registrations start activities for a result and hand each result back.
package androidx.activity

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class ComponentActivity : android.app.Activity() {
    @JvmField val registrations = ArrayList<Pair<ActivityResultContract<*, *>, ActivityResultCallback<*>>>()

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val requestCode = registrations.size
        registrations.add(contract to callback)
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) = startActivityForResult(contract.createIntent(this@ComponentActivity, input), requestCode)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is the list index, so an unregistered code throws here, whereas
        // AndroidX's registry passes unknown codes on to super.
        val (contract, callback) = registrations[requestCode]
        (callback as ActivityResultCallback<Any?>).onActivityResult(contract.parseResult(resultCode, data))
    }
}
