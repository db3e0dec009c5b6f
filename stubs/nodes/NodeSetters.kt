// Stands in for the UI toolkit's layout-node factory and setters under other names: the K0.j_2 stand-in.
package nodes

typealias NodeSetters = K0.j_2
typealias NodeOperations = K0.j_2
