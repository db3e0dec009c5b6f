package app.connections

/**
 * Function that accepts a string and does nothing with it.
 */
class TextSinkLambda(val variant: Int) : Function1<String, Unit> {
    /**
     * Every variant ignores its input. The shared instances differ only in their variant value.
     */
    override fun invoke(p: String) {
    }

    companion object {
        val first = TextSinkLambda(0)
        val second = TextSinkLambda(1)
        val third = TextSinkLambda(2)
    }
}
