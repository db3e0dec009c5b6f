// Stands in for the payment SDK's multi-kind action lambda and its action state (invented actions.* names).
package actions

/**
 * A compiled action of [kind] over two captured values. Kind 1 hands the institution [second] to the picker's
 * callbacks [first] as picked from the featured tiles; the other kinds' bodies are the SDK's, so a call is recorded.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Z.RecordedLambda("ActionLambda", arrayOf(kind, first, second)) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = if (kind == 1) (first as (Any?, Any?) -> Any?)(second, true) else super.invoke()
}

class ActionState
