// Stands in for the UI toolkit's annotated text and text range under other names (invented text.* names).
package text

typealias StyledText = V0.g_2

typealias RangeValue = V0.N_2
