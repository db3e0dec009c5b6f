// Stands in for compiled composable lambdas of the payment SDK (obfuscated Ba.h_2, recorded; Ba.w_2, the search bar's content).
package Ba

class h_2(vararg captured: Any?) : Z.RecordedLambda("Ba.h_2", captured, 2)

/** The search bar's content lambda (obfuscated Ba.w_2): composes its [content]. */
class w_2(@JvmField val focused: Boolean, private val content: h0.s_2, changed: Int, kind: Int) : (androidx.compose.runtime.Composer, Int) -> Any? {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Any? = content(composer, changed)
}
