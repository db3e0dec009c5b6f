// Stands in for the search bar's compiled click lambda (obfuscated L0.A0_2): runs the click through the bar's debouncer.
package L0

import app.search.ClickDebouncer

class A0_2(private val debouncer: ClickDebouncer, @JvmField val focused: Boolean, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = debouncer.invokeDebounced(onClick)
}
