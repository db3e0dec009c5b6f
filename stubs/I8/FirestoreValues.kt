// Stands in for the cloud database's protocol value (obfuscated I8.I0_2) with its timestamp, geo point, array and map parts.
package I8

/** The kind of a value, in the order the index writer switches on them (A.l_2). */
enum class ValueTypeCase {
    NULL_VALUE, BOOLEAN_VALUE, INTEGER_VALUE, DOUBLE_VALUE, TIMESTAMP_VALUE, STRING_VALUE, BYTES_VALUE,
    REFERENCE_VALUE, GEO_POINT_VALUE, ARRAY_VALUE, MAP_VALUE, VALUETYPE_NOT_SET
}

/** A timestamp: [x] seconds, [w] nanos. */
data class Timestamp(private val seconds: Long, private val nanos: Int) {
    fun x() = seconds
    fun w() = nanos.toLong()
}

/** A geo point: [w] latitude, [x] longitude. */
data class LatLng(private val latitude: Double, private val longitude: Double) {
    fun w() = latitude
    fun x() = longitude
}

/** An array value: [a] its values, [y] their count. */
data class ArrayValue(private val values: List<I0_2>) {
    fun a() = values
    fun y() = values.size.toLong()
}

/** A map value: [w] its fields. */
data class MapValue(private val fields: Map<String, I0_2>) {
    fun w() = fields
}

/** A value of kind [P] holding [value]; each getter reads it as its kind. */
data class I0_2(private val case: ValueTypeCase, private val value: Any?) {
    fun P() = case
    /**
     * Each getter casts, so reading the wrong kind throws here, while a protobuf getter for a
     * different oneof case returns its default value.
     */
    fun F() = value as Boolean
    fun K() = value as Long
    fun I() = value as Double
    fun O() = value as Timestamp
    fun N() = value as String
    fun G() = value as ByteArray
    fun M() = value as String
    fun J() = value as LatLng
    fun E() = value as ArrayValue
    fun L() = value as MapValue
}
