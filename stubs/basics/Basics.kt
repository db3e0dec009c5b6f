// Stands in for the UI toolkit's scroll state and a compiled content lambda under invented basics.* names.
package basics

typealias ScrollPosition = B.K0_2

/** A compiled lambda that shows [content] in a transition's [scope]; its body is outside code, so it records its call. */
class ContentLambda(kind: Int, content: layout.LayoutContent, scope: transitions.TransitionScope) :
    Z.RecordedLambda("ContentLambda", arrayOf(kind, content, scope), 2)
