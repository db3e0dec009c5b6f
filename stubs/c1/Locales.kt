// Stands in for the UI toolkit's locale (obfuscated c1 names): the current locale list read from the platform.
package c1

/** A locale; [a] is the platform one. */
class b_2(@JvmField val a: java.util.Locale)

/** A locale list; [a] is its first locale. */
class e_2(private val locales: List<b_2>) {
    fun a(): b_2 = locales[0]
}

/** Reads the platform's locales: [H] the current list. */
class d_2 {
    fun H(): e_2 = e_2(listOf(b_2(java.util.Locale.getDefault())))
}

class c_2 {
    companion object {
        @JvmField val a = d_2()
    }
}
