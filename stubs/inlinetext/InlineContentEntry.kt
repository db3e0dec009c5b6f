// Stand-in for the UI toolkit's inline text content: a placeholder and what draws in it (obfuscated outside code).
package inlinetext

import composable.ComposableFunction
import textlayout.TextPlaceholder

class InlineContentEntry(@JvmField val placeholder: TextPlaceholder, @JvmField val children: ComposableFunction)
