// Stands in for the UI toolkit's composable lambda holder and its factory under other names: the h0 stand-ins.
package composables

typealias ComposableBlocks = h0.t_2
typealias ComposableBlock = h0.s_2
