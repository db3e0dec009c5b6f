// Stands in for the UI toolkit's string resources, kept under an obfuscated host class (com.bumptech.glide.c_2): [L] a string, [M] a formatted one, read through the context local.
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object c_2 {
    private fun resources(composer: Composer) = (composer.j(AndroidCompositionLocals_androidKt.b) as Context).resources

    @JvmStatic
    fun L(id: Int, composer: Composer): String = resources(composer).getString(id)

    @JvmStatic
    fun M(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = resources(composer).getString(id, *formatArgs)
}
