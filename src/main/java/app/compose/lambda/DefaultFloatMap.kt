/*
 * A fixed lookup from converter keys to default float steps, held in one static map shared by
 * every caller.
 */
package app.compose.lambda

abstract class DefaultFloatMap {
    companion object {
        @JvmField
        val defaultFloats = mapOf(
            ConverterKeys.intKey to 1f,
            ConverterKeys.intOffsetKey to 1f,
            ConverterKeys.intSizeKey to 1f,
            ConverterKeys.floatKey to 0.01f,
            ConverterKeys.rectKey to 0.5f,
            ConverterKeys.sizeKey to 0.5f,
            ConverterKeys.offsetKey to 0.5f,
            ConverterKeys.dpKey to 0.1f,
            ConverterKeys.dpOffsetKey to 0.1f
        )
    }
}
