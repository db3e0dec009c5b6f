// Stands in for the UI toolkit's keyboard options (obfuscated N.e0_2) and keyboard actions (N.d0_2).
package N

/** Capitalization, keyboard type (4: phone), IME action (6 next, 7 done); [defaults] marks those not given. */
data class e0_2(@JvmField val capitalization: Int, @JvmField val keyboardType: Int, @JvmField val imeAction: Int, @JvmField val defaults: Int)

/** What the IME's done and next keys run. */
data class d0_2(@JvmField val onDone: ((Any?) -> Any?)?, @JvmField val onNext: ((Any?) -> Any?)?, @JvmField val defaults: Int)
