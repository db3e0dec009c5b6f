// Stands in for the payment SDK's consent-pane event (type only).
package consent

class ConsentEvent(@JvmField val name: String)
