// Stands in for the payment SDK's form elements: a sheet's checked state, a text field with its formatter and output,
// the formatter (prefix + the digits typed), and a handler that applies state changes.
package elements

import kotlinx.coroutines.flow.MutableStateFlow

class SheetState {
    @JvmField var touched = false
    @JvmField val valueFlow = MutableStateFlow<Boolean?>(null)
}

class NavigationAction(private val prefix: String) {
    fun convert(text: String): String = prefix + text.filter { it.isDigit() }
}

class TextFieldState(formatter: Any?) {
    class Output {
        @JvmField var value: Any? = null

        fun post(value: Any?) {
            this.value = value
        }
    }

    @JvmField val formatter = MutableStateFlow(formatter)
    @JvmField val output = Output()
}

class StateChange(@JvmField val key: String, @JvmField val value: Any?)

class StateHandler {
    @JvmField val values = HashMap<String, Any?>()

    fun handle(change: StateChange) {
        values[change.key] = change.value
    }
}
