package app.accountpicker.functions

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Calls [FocusTargetNode.requestFocus] with [index] and stores the result in [matches]. */
class StoreBooleanResultLambda(
    val matches: Ref.ObjectRef<Boolean?>,
    val index: Int,
) : Lambda<Boolean?>(1), Function1<FocusTargetNode, Boolean?> {
    /**
     * The result is stored even when it is null, which replaces any earlier value, and the same
     * value is returned.
     */
    override fun invoke(it: FocusTargetNode): Boolean? = it.requestFocus(index).also { matches.element = it }
}
