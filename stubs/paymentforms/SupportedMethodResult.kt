// Stand-in for the payment form's verdict on one method (mandate, reusable, needs setup) and its section controller.
package paymentforms

data class SupportedMethodResult(val mandateType: Any?, val reusable: Boolean, val setup: Boolean)

/** The controller of a form section: the items it shows, in order. */
class SectionController(@JvmField val items: List<formfields.SectionItem>)
