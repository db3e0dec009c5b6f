// Stands in for the UI toolkit's layout-node factory and setters under another name: the K0.j_2 stand-in.
package layoutnode

typealias LayoutNodeCompanion = K0.j_2
