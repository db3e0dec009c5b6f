// Stands in for payment SDK models: the dialog model, and the accessible-data callout.
package model

class DialogModel

/** A callout on the data a connection can reach: [title], and the [icon] its rows show. */
class AccessibleDataCallout(@JvmField val title: String, @JvmField val icon: Icon?) {
    class Icon(@JvmField val url: String?)
}
