// Stands in for the payment SDK's identifier of a form field (obfuscated yc names): its name [a] and where its value goes [c].
package yc

open class V(@JvmField val a: String = "", @JvmField val c: u_2 = u_2.Api) {
    companion object {
        /** The card brand, the Blik code and the Konbini confirmation number. */
        @JvmField val e = V("card_brand")
        @JvmField val Q = V("blik_code", u_2.Options)
        @JvmField val R = V("konbini_confirmation_number", u_2.Options)
    }
}

/** Where a field's value goes: the create params, or the method options. */
enum class u_2 { Api, Options }
