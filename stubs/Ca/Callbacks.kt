// Stands in for a compiled callback of the payment SDK (obfuscated Ca.h_2): a one-argument function.
package Ca

typealias h_2 = (Any?) -> Any?
