// Stands in for the host services' API settings (obfuscated k_2): [c] the default settings.
package com.google.android.gms.common.api

class k_2 {
    companion object {
        @JvmField val c = k_2()
    }
}
