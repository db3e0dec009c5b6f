// Stand-in for the vector-path parser's scratch float buffer (obfuscated outside code).
package pathdata

class FloatHolder {
    @JvmField
    var values: FloatArray = FloatArray(0)
}
