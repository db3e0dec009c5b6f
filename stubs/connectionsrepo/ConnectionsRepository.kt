// Stand-in for the payment SDK's bank-connection service: it pages through the accounts it holds.
package connectionsrepo

import connections.AccountsPage
import connections.AccountsPageRequest
import connections.LinkedAccount

open class ConnectionsRepository(private val accounts: List<LinkedAccount>, private val pageSize: Int) {
    /** The accounts after [AccountsPageRequest.startingAfterId], at most a page of them. */
    open suspend fun fetchAccountsPage(request: AccountsPageRequest): AccountsPage {
        val start = accounts.indexOfFirst { it.id == request.startingAfterId } + 1
        val data = accounts.subList(start, minOf(start + pageSize, accounts.size))
        return AccountsPage(data, start + data.size < accounts.size, "/v1/linked_accounts", data.size, accounts.size)
    }
}
