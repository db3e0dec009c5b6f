// Stand-in for the UI toolkit's size callback that keeps a measured height (packed width-high int size, at density 1) in a state.
package weightlambdas

import runtime.MutableValue
import units.DpValue

class SizeCaptureLambda(private val height: MutableValue, kind: Int) : Function1<Any?, Unit> {
    override fun invoke(size: Any?) {
        height.value = DpValue((size as Long).toInt().toFloat())
    }
}
