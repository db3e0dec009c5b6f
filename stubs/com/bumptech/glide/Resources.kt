// Stands in for UI toolkit helpers kept under an obfuscated name (glide c_2, d_2): string resources of the LocalContext, clip, a range kept through a text filter, clickable text, an image list.
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object c_2 {
    private fun resources(composer: Composer) = (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources

    fun L(id: Int, composer: Composer): String = resources(composer).getString(id)

    fun M(id: Int, args: Array<out Any?>, composer: Composer): String = resources(composer).getString(id, *args)

    /** [modifier] clipped to [shape]. */
    fun o(first: modifier.UiModifier, shape: Any?): modifier.UiModifier = first.then(modifier.Element("clip", listOf(shape)))

    /** The packed text [range] moved into [text] kept to the characters that [allowed] lets through. */
    fun j(range: Long, text: String, allowed: (Char) -> Boolean): Long {
        fun kept(offset: Int) = text.take(offset).count(allowed).toLong()
        return (kept((range shr 32).toInt()) shl 32) or kept(range.toInt())
    }
}

/** Text whose tagged spans take clicks: records the text, its click handler and span styles. */
object d_2 {
    fun a(vararg args: Any?) = Composer.record("ClickableText", args)

    /** An image with its items and press handlers: records its call. */
    fun b(vararg args: Any?) = Composer.record("ImageList", args)
}
