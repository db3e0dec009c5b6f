// Stands in for a compiled composable lambda of the payment SDK (obfuscated Ba.h_2).
package Ba

class h_2(vararg captured: Any?) : Z.RecordedContent("Ba.h_2", captured)
