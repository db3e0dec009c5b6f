// Stand-in for the payment SDK's payment-method parser (obfuscated outside code).
package methodparser

import jsonutil.JsonFields
import org.json.JSONObject

class PaymentMethod(@JvmField val id: String?, @JvmField val typeCode: String?)

object PaymentMethodParser {
    /**
     * Only the id and type fields are read; the SDK's parser reads the method's other fields too.
     */
    @JvmStatic
    fun parse(json: JSONObject): PaymentMethod = PaymentMethod(JsonFields.optString("id", json), JsonFields.optString("type", json))
}
