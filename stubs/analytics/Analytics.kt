// Stands in for the payment SDK's analytics: event names, their metadata and a tracker that keeps what it is given.
package analytics

enum class AnalyticsEvent { ACCOUNTS_SELECTED }

/** Built through its compiled default-argument constructor; [mask] says which arguments were left out. */
class EventMetadata(@JvmField val pane: String?, @JvmField val reason: String?, @JvmField val count: Int, mask: Int)

class EventTracker {
    @JvmField val events = ArrayList<Pair<AnalyticsEvent, EventMetadata>>()

    fun track(event: AnalyticsEvent, metadata: EventMetadata) {
        events.add(event to metadata)
    }
}
