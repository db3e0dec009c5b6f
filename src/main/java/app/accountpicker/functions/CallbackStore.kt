/*
 * Keeps focus-property settings as plain mutable fields: an enabled flag starting false, eight
 * nullable controller slots and two listeners. Each assign method just stores its callback in the
 * matching field and replaces any earlier one. Nothing in this class calls the stored listeners.
 */
package app.accountpicker.functions

import callbacks.PropertyCallback
import kotlin.jvm.internal.Lambda

class CallbackStore : FocusProperties {
    override var enabled: Boolean = false

    var firstController: TextFieldController? = null
    var secondController: TextFieldController? = null
    var thirdController: TextFieldController? = null
    var fourthController: TextFieldController? = null
    var fifthController: TextFieldController? = null
    var sixthController: TextFieldController? = null
    var seventhController: TextFieldController? = null
    var eighthController: TextFieldController? = null

    override fun assignEventListener(listener: PropertyCallback) {
        eventListener = listener
    }

    var eventListener: Lambda<*>? = null

    override fun assignCompletionListener(listener: PropertyCallback) {
        completionListener = listener
    }

    var completionListener: Lambda<*>? = null

}
