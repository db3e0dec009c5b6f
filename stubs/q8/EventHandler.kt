// Stands in for a handler of Y1.b_2 events whose role is not known (obfuscated q8.j_2); it keeps the events it is handed.
package q8

class j_2 {
    @JvmField
    val a = ArrayList<Y1.b_2>()

    companion object {
        @JvmStatic
        fun c(handler: j_2, event: Y1.b_2) {
            handler.a.add(event)
        }
    }
}
