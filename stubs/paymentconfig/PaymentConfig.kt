// Stands in for the payment SDK's navigation node and the loader of a result that it makes for one.
package paymentconfig

import android.content.Context
import kotlin.coroutines.CoroutineContext

class NavigationNode(@JvmField val name: String?)

class ResultLoader(@JvmField val context: Context, @JvmField val name: String?, @JvmField val workContext: CoroutineContext)
