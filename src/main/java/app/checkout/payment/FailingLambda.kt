/*
 * Function object whose invoke throws NullPointerException for every kind value, whether 0 or any
 * other.
 */
package app.checkout.payment

class FailingLambda(
    val viewModel: PaymentViewModel,
    val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
