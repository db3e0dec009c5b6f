// Stand-in for the UI toolkit's lambda that draws inline text content (obfuscated outside code).
package composelambdas

import composeruntime.ComposableBlock

class InlineContentLambda(@JvmField val content: ComposableBlock, @JvmField val kind: Int, @JvmField val flag: Byte)
