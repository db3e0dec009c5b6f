// Stands in for AndroidX Core's downloadable font request (obfuscated F1.d_2): the provider's authority, package, query and certificates.
package F1

/**
 * Here [identifier] is taken as given, while AndroidX's FontRequest derives it from the authority,
 * package and query.
 */
data class d_2(
    @JvmField val authority: String,
    @JvmField val providerPackage: String,
    @JvmField val query: String,
    @JvmField val certificates: List<List<ByteArray>>?,
    @JvmField val certificatesRes: Any?,
    @JvmField val identifier: String?,
)
