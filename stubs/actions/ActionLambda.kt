// Stands in for the payment SDK's multi-kind action lambda and its action state (invented actions.* names): the lambda records each call.
package actions

/** A compiled action of [kind] over two captured values; its body is the SDK's, so a call is recorded. */
class ActionLambda(kind: Int, first: Any?, second: Any?) : Z.RecordedLambda("ActionLambda", arrayOf(kind, first, second))

class ActionState
