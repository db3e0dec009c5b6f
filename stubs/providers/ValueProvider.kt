// Stands in for the dependency-injection provider (invented providers.*): hands out a value.
package providers

fun interface ValueProvider {
    fun get(): Any?
}
