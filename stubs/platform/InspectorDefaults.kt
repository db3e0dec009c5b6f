// Stands in for the UI toolkit's inspector-info default (invented platform.InspectorDefaults): no info.
package platform

object InspectorDefaults {
    @JvmField val noInfo: (Any?) -> Unit = {}
}
