// Stand-in for the play-services precondition helper (obfuscated outside code).
package com.google.android.gms.common.internal

object F_2 {
    @JvmStatic
    fun <T> h(value: T?): T = value ?: throw NullPointerException("null reference")
}
