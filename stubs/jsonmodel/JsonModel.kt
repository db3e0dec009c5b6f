// Stand-in for the payment SDK's JSON model parser type and its array helper (obfuscated outside code).
package jsonmodel

import org.json.JSONArray
import org.json.JSONObject

interface ModelParser<T> {
    fun parse(json: JSONObject): T?
}

object JsonArrays {
    @JvmStatic
    fun toStringList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }
}
