// Stands in for the serialization library's element flags.
package decoding

class Flags {
    @JvmField var requiredNullable = false
}
