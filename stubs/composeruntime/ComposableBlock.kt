// Stands in for the UI toolkit's composable lambda holder under another name: the h0.s_2 stand-in.
package composeruntime

typealias ComposableBlock = h0.s_2
