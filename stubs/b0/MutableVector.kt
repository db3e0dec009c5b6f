// Stands in for the UI toolkit's mutable vector under its obfuscated name (b0.e_2).
package b0

typealias e_2<T> = androidx.compose.runtime.collection.MutableVector<T>
