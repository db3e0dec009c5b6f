// Stands in for the UI toolkit's lazy-list item lambdas (invented lists.*): an item's content by index and item, an item's spec.
package lists

typealias ItemContent = (Int, Any?) -> Any?

class ItemSpec
