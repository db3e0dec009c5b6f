// Stands in for the cloud storage SDK's object metadata (fields under their obfuscated names).
package com.google.firebase.storage

/** A metadata value that may be unset: [b] the value. */
class MetadataValue<T>(@JvmField val b: T)

class StorageMetadata(
    @JvmField val a: String? = null,
    @JvmField val b: String? = null,
    @JvmField val c: String? = null,
    @JvmField val e: String? = null,
    @JvmField val h: Long = 0L,
    @JvmField val f: String? = null,
    @JvmField val g: String? = null,
    @JvmField val i: String? = null,
    @JvmField val d: MetadataValue<String?> = MetadataValue(null),
    @JvmField val j: MetadataValue<String?> = MetadataValue(null),
    @JvmField val k: MetadataValue<String?> = MetadataValue(null),
    @JvmField val l: MetadataValue<String?> = MetadataValue(null),
    @JvmField val m: MetadataValue<String?> = MetadataValue(null),
    @JvmField val n: MetadataValue<Map<String, String?>> = MetadataValue(emptyMap()),
)
