// Stands in for the payment SDK's bank-account collection launcher (obfuscated Pb names): [z] holds the host's launcher.
package Pb

class I_2 {
    @JvmField var z: m3.c_2? = null
}

/** The launcher's owner. */
open class l_2
