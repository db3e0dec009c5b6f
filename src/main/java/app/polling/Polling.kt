/*
 * Polling status and state types, and a view model whose failed flag is set once and never reset
 * here.
 */
package app.polling

enum class PollingStatus { Active, Succeeded, Failed }

data class PollingState(@JvmField val status: PollingStatus)

/** The polling screen's view model; [failed] once it is told polling failed. */
class PollingViewModel : androidx.lifecycle.ViewModel() {
    @JvmField var failed = false

    fun onPollingFailed() {
        failed = true
    }
}
