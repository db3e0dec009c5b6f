// Stands in for the UI toolkit's scroll state and a compiled content lambda under invented basics.* names.
package basics

import androidx.compose.runtime.Composer

typealias ScrollPosition = B.K0_2

/** A compiled lambda that shows [content] in a transition's [scope]; its body is outside code, so it records its call. */
class ContentLambda(kind: Int, content: layout.LayoutContent, scope: transitions.TransitionScope) :
    kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    private val captured = arrayOf(kind, content, scope)

    override fun invoke(composer: Any?, changed: Any?) = (composer as Composer).emit("ContentLambda", *captured)
}
