// Stand-in for the holder of a view's pooling-container listeners, kept as a view tag.
package poolingcontainer

class ViewTagHolder
