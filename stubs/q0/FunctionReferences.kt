// Stands in for a compiled function reference (obfuscated q0.y_2): calls the method [name] of [owner] on [receiver].
package q0

class y_2(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        owner.methods.first { it.name == name && it.parameterCount == arity }.invoke(receiver, argument) ?: Unit
}
