// Stands in for the UI toolkit's composable lambda holder and its factory under other names: the h0 stand-ins.
package composable

typealias ComposableFactory = h0.t_2
typealias ComposableFunction = h0.s_2
