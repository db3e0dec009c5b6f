// Stand-in for the analytics SDK's environment: the application context it was started with.
package fbsdk

import android.content.Context

object SdkEnvironment {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun applicationContext(): Context = context.applicationContext
}
