// Stands in for the sign-in SDK's compiled task (obfuscated C2.o_2): each run is kept in [ran].
package C2

class o_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        ran.add(listOf(kind, a, b))
    }

    companion object {
        @JvmField val ran = ArrayList<List<Any?>>()
    }
}
