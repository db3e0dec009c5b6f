// Stands in for the payment SDK's create params, method options and card brands (obfuscated pb names).
package pb

/** Create params of a method of code [a] with its field values [b]. */
data class o1_2(@JvmField val a: String, @JvmField val b: Map<String, String?>)

/** Options of a payment method. */
open class t1_2

/** Blik options: the code [a]. */
data class p1_2(@JvmField val a: String) : t1_2()

/** Konbini options: the confirmation number [a]. */
data class r1_2(@JvmField val a: String) : t1_2()

/** A card brand by its [code]. */
enum class h_2(@JvmField val code: String) { Visa("visa"), MasterCard("mastercard"), AmericanExpress("amex"), CartesBancaires("cartes_bancaires"), Unknown("unknown") }
