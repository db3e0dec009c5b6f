// Stands in for the payment SDK's address-element parts (obfuscated Fb names): the view model, the back handler, the screens.
package Fb

import androidx.compose.runtime.Composer

/** The address element's view model: [b] holds the sheet state ([b].a) and the navigator ([b].b). */
class l_2 : androidx.lifecycle.ViewModel() {
    class Holder {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
    }

    @JvmField val b = Holder()
}

class b_2(vararg captured: Any?) : Z.RecordedLambda("Fb.b_2", captured)

class w_2

object j_2 {
    fun c(vararg args: Any?) = Composer.record("Fb.j_2.c", args)
    fun d(vararg args: Any?) = Composer.record("Fb.j_2.d", args)
}
