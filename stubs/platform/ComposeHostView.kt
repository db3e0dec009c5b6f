// Stands in for the UI toolkit's Android host view under an invented platform.* name: the K0.Owner stand-in (owner of layout nodes, with its snapshot observer).
package platform

typealias ComposeHostView = K0.Owner
