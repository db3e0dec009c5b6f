// Stands in for the payment SDK's API connection exception (obfuscated ba.a_2).
package ba

class a_2(message: String, cause: java.io.IOException) : Exception(message, cause)
