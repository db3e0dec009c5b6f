// Stand-in for the UI toolkit's set of graphics layers.
package collections

class LayerSet : LinkedHashSet<Any>()
