// Stands in for the payment SDK's handler of the links tapped in a text (invented links.*).
package links

typealias LinkHandler = (Any?) -> Any?
