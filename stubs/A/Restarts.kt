// Stands in for a compiled restart lambda (obfuscated A.y0_2, kind 20): composes the "Editing" header again. It is app/compose/lambda's SwitchLambda2 (its (receiver, argument, flags, kind) constructor); becomes a typealias of it once that folder is in the build.
package A

import androidx.compose.runtime.Composer

class y0_2(private val receiver: Any?, private val argument: Any?, private val flags: Int, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? =
        app.util.AppHelpers.EditingPaymentMethod(receiver as pb.Z0_2, argument as l0.p_2, composer, Z.B_2.y(flags or 1))
}
