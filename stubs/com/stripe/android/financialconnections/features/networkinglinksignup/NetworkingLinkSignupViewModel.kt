// Stands in for the payment SDK's networking-link sign-up view model (state updates in [updates], a logger [o], the lookup job [p]) and its state updates (obfuscated n_2, o_2, p_2).
package com.stripe.android.financialconnections.features.networkinglinksignup

import kotlinx.coroutines.Job

class NetworkingLinkSignupViewModel : androidx.lifecycle.ViewModel(), actions.StateReducer {
    class Log {
        @JvmField val messages = ArrayList<String>()

        fun b(message: String) {
            messages.add(message)
        }
    }

    class Jobs {
        @JvmField var job: Job? = null

        fun F(job: Job) {
            this.job = job
        }
    }

    @JvmField val updates = ArrayList<Any?>()
    @JvmField val o = Log()
    @JvmField val p = Jobs()

    override fun d(update: Any?) {
        updates.add(update)
    }
}

/** The email entered. */
data class n_2(val email: String?)

object o_2 {
    @JvmField val a_3 = "lookupAccount"
}

object p_2 {
    @JvmField val a = "emailCleared"
}
