// Stands in for the UI toolkit's padding values and horizontal arrangement under invented boxlayout.* names: the G stand-ins.
package boxlayout

typealias Padding = G.N_2
typealias HorizontalSpacing = G.d_2
