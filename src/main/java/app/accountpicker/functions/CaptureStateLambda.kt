package app.accountpicker.functions

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CaptureStateLambda(
    val properties: Ref.ObjectRef<CallbackStore?>,
    val node: FocusTargetNode,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Each run overwrites properties.element with the latest fetchProperties result.
     */
    override fun invoke() { properties.element = node.fetchProperties() }
}
