// Stands in for payment SDK models: the dialog and screen models, and the accessible-data callout.
package model

class DialogModel

class ScreenModel

/** A callout on the data a connection can reach: [title], and the [icon] its rows show. */
class AccessibleDataCallout(@JvmField val title: String, @JvmField val icon: Icon?) {
    class Icon(@JvmField val url: String?)
}
