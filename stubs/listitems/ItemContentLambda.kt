// Stands in for the UI toolkit's lazy-list item block (a compiled lambda on one item).
package listitems

typealias ItemContentLambda = (Any?) -> Any?
