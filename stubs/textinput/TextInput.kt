// Stands in for the UI toolkit's text input: the field value, an input request with its session, and the input service.
package textinput

import java.util.concurrent.atomic.AtomicReference

typealias TextFieldValue = a1.y_2

/** A request for text input; [stop] ends its session. */
class TextInputRequest {
    @JvmField var session: Any? = null
    @JvmField val stopped = ArrayList<Any?>()

    fun stop(session: Any?) {
        stopped.add(session)
    }
}

/** The platform's input connection: [stopInput] closes it. */
class PlatformTextInput {
    @JvmField var stopped = false

    fun stopInput() {
        stopped = true
    }
}

class TextInputService(@JvmField val platformService: PlatformTextInput) {
    @JvmField val currentSession = AtomicReference<Any?>()
}
