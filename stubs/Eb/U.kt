// Stands in for a compiled click lambda (obfuscated Eb.U): runs its event.
package Eb

class U(private val event: () -> Unit, private val mode: Int) : () -> Unit {
    override fun invoke() = event()
}
