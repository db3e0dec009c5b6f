// Stands in for the UI toolkit's reference to the view that a text-input session belongs to.
package inputsession

class ViewRef(@JvmField val view: Any?)
