package app.accountpicker.functions

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Calls [FocusTargetNode.requestFocus] with [direction] and stores the result in [focused]. */
class StoreBooleanResultLambda(
    val focused: Ref.ObjectRef<Boolean?>,
    val direction: Int,
) : Lambda<Boolean?>(1), Function1<FocusTargetNode, Boolean?> {
    /**
     * The result is stored even when it is null, which replaces any earlier value, and the same
     * value is returned.
     */
    override fun invoke(node: FocusTargetNode): Boolean? = node.requestFocus(direction).also { focused.element = it }
}
