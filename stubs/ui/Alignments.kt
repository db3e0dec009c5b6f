// Stands in for the UI toolkit's alignments under invented ui.* names: the l0 alignments.
package ui

object Alignments {
    @JvmField val start = l0.c_2.m
    @JvmField val topStart = l0.c_2.a
    @JvmField val top = l0.g_2(-1f)
    @JvmField val centerVertically = l0.c_2.k
    @JvmField val itemAlignment = l0.c_2.e
}
