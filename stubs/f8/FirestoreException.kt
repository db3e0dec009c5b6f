// Stands in for the cloud database SDK's exception (obfuscated f8.G_2): a message and a code such as "unknown" or "not-found".
package f8

class G_2(message: String?, @JvmField val code: String) : Exception(message)
