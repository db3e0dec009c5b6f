// Stands in for the UI toolkit's box measure policy under an invented name: the G.o_2 stand-in.
package boxlayout

typealias BoxPolicies = G.o_2
