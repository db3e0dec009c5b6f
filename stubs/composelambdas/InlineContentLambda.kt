// Stand-in for the UI toolkit's lambda that draws inline text content (obfuscated outside code): it composes [content] with the alternate text.
package composelambdas

import composable.ComposableFunction

class InlineContentLambda(@JvmField val content: ComposableFunction, @JvmField val kind: Int, @JvmField val flag: Byte) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(alternateText: Any?, composer: Any?, changed: Any?): Any? = content(alternateText, composer, changed)
}
