// Stands in for the payment SDK's address element navigator (obfuscated Y9.q_2): keeps the results the screen is dismissed with.
package Y9

class q_2 {
    @JvmField val results = ArrayList<Any?>()
}
