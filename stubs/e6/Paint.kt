// Stands in for the UI toolkit's paint (obfuscated e6.m): [u] sets its packed colour.
package e6

class m {
    @JvmField var color = 0L

    fun u(value: Long) {
        color = value
    }
}
