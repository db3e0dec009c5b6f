// Stands in for a compiled lambda of the payment SDK (invented handlers.CallbackLambda): kind 6 hands a picked search result to the picker's callbacks.
package handlers

class CallbackLambda(@JvmField val callbacks: (Any?, Any?) -> Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /** The institution picked from the search results, not from the featured tiles. */
    override fun invoke(institution: Any?): Any? = callbacks(institution, false)
}
