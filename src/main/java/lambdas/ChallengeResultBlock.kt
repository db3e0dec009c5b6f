/*
 * Finishes the 3DS2 challenge activity from a coroutine, handing it the transaction's client
 * secret and the challenge outcome; everything it needs is given at construction.
 */
package lambdas

import challenge.ChallengeResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import kotlinx.coroutines.CoroutineScope
import transaction.TransactionArgs

/** Ends the challenge: the activity finishes with the challenge's outcome for the intent of [args]. */
class ChallengeResultBlock(
    private val activity: Stripe3ds2TransactionActivity,
    private val result: ChallengeResult,
    private val args: TransactionArgs,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.finishWithResult(args.clientSecret, result.outcome)
}
