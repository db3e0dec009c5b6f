// Stands in for AndroidX emoji's font-request config (obfuscated a2 names): the API 28 package helper, the loader and the config it makes; the font download service itself is not rebuilt.
package a2

import android.content.Context

/** The package helper used from API 28 on. */
class d_2 : e7.e_2()

/** Loads the emoji font that [request] names, through [context]. */
class r_2(@JvmField val context: Context, @JvmField val request: F1.d_2)

/** The emoji config built on [loader]. */
class s_2(@JvmField val loader: r_2)
