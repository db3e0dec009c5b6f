// Stand-in for the payment SDK's JSON field helpers (obfuscated outside code).
package jsonutil

import org.json.JSONObject

object JsonFields {
    /** The field's text, or null when it is missing or JSON null. */
    @JvmStatic
    fun optString(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.optString(key)

    @JvmStatic
    fun optCurrency(json: JSONObject): String? = optString("currency", json)
}
