// Stands in for a UI toolkit event type (obfuscated J0.h_2) that the helper class's abstract handlers take.
package J0

open class h_2
