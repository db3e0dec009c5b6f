// Stand-in for the payment SDK's next-action parser (obfuscated outside code).
package nextaction

import jsonutil.JsonFields
import org.json.JSONObject
import payments.NextActionData

object NextActionParser {
    /** The action named by the block's type, or null when it names none. */
    @JvmStatic
    fun parse(json: JSONObject): NextActionData? = JsonFields.optString("type", json)?.let { NextActionData(it) }
}
