// Stands in for the payment SDK's consent composables (obfuscated f_2): the screen [g], header [f] and footer [e]; each records its call.
package com.stripe.android.financialconnections.features.consent

import androidx.compose.runtime.Composer

object f_2 {
    fun e(vararg args: Any?) = Composer.record("ConsentFooter", args)
    fun f(vararg args: Any?) = Composer.record("ConsentHeader", args)
    fun g(vararg args: Any?) = Composer.record("ConsentScreen", args)
}
