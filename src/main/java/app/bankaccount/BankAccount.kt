/*
 * Holds a bank-account launcher's configuration and collects every result the sheet sends back,
 * alongside the controller it was opened for.
 */
package app.bankaccount

import app.accountpicker.functions.TextFieldController
import app.launch.LauncherConfig

class BankAccountLauncher(@JvmField val config: LauncherConfig)

/** Takes the bank-account sheet's results; [controller] is the field it was opened for. */
class SheetResultCallback(@JvmField val controller: TextFieldController) : (Any?) -> Unit {
    /**
     * Keeps each result in arrival order, nulls included.
     */
    @JvmField val results = ArrayList<Any?>()

    override fun invoke(result: Any?) {
        results.add(result)
    }
}
