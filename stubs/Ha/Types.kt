// Stands in for a payment SDK type (obfuscated Ha.r_2) that a composable takes.
package Ha

class r_2

/** A search state: its query [c] (text [c].a). */
class g_2(query: String) {
    class Query(@JvmField val a: String)

    @JvmField val c = Query(query)
}
