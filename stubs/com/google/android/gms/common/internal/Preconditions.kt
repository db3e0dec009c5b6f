// Stands in for the play-services precondition checks (also obfuscated F_2): a null value throws.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")

    @JvmStatic
    fun <T> h(value: T?): T = checkNotNull(value)
}

typealias F_2 = Preconditions
