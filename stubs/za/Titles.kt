// Stands in for a compiled composable lambda (obfuscated za.f_2.c): the confirmation dialog's title.
package za

object f_2 {
    @JvmField val c = Z.RecordedLambda("za.f_2.c", emptyArray(), 2)
}
