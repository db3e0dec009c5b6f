package app.accountpicker.functions

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CaptureStateLambda(
    val r: Ref.ObjectRef<CallbackStore?>,
    val state: FocusTargetNode,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Each run overwrites r.element with the latest fetchProperties result.
     */
    override fun invoke() { r.element = state.fetchProperties() }
}
