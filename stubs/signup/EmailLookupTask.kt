// Stands in for the payment SDK's account lookup by email (no service behind it): its result is the email looked up.
package signup

import kotlinx.coroutines.CoroutineScope

class EmailLookupTask(viewModel: Any?, private val email: String, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = email
}
