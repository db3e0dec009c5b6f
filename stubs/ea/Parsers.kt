// Stands in for the payment SDK's JSON model parser (obfuscated ea.b_2): [p] reads a model from JSON; [a] and [b] are hooks that do nothing unless overridden.
package ea

interface b_2 {
    fun p(json: org.json.JSONObject): Any?

    fun a() {}

    fun b() {}
}
