// Stands in for a compiled switch map (obfuscated A.l_2): the branch index of a value kind.
package A

object l_2 {
    fun e(case: Any): Int = (case as Enum<*>).ordinal
}
