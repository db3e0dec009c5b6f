/*
 * Plain holders for the consent pane. ConsentArgs carries the values a caller passes in, with the
 * link state left untyped. ConsentViewState is a data class that adds the repository and a typed
 * linked account.
 */
package app.consent.state

import app.consent.data.ConsentRepository
import app.linking.LinkedState

typealias ConsentEvent = consent.ConsentEvent

class ConsentArgs(
    @JvmField val enabled: Boolean,
    @JvmField val linkState: Any?,
    @JvmField val name: String?,
    @JvmField val address: String?,
    @JvmField val required: Boolean,
    @JvmField val description: String?,
    @JvmField val detail: String?,
)

data class ConsentViewState(
    val repository: ConsentRepository,
    val enabled: Boolean,
    val required: Boolean,
    val description: String?,
    val detail: String?,
    val name: String?,
    val linkedState: LinkedState?,
    val address: String?,
)
