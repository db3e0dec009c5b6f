// Stands in for the payment SDK's networking-link sign-up composables (obfuscated c_2): records each call.
package com.stripe.android.financialconnections.features.networkinglinksignup

import androidx.compose.runtime.Composer
import composable.ComposableContent
import forms.FormField
import inputs.InputController

object c_2 {
    /**
     * Ignores changed, which a compiled composable reads to skip unchanged arguments, so every
     * call is emitted.
     */
    @JvmStatic
    fun e(
        title: String,
        text: String,
        field: FormField,
        controller: InputController,
        enabled: Boolean,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) = composer.emit("SignupField", title, text, field, controller, enabled, content)

    fun d(vararg args: Any?) = Composer.record("c_2.d", args)

    fun f(vararg args: Any?) = Composer.record("c_2.f", args)
}
