// Stands in for the UI toolkit's obfuscated lambda that captures one value (kind says which body it had).
package callbacks

class CapturedLambda(@JvmField val captured: Any?, @JvmField val kind: Int)
