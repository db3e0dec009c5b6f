// Stands in for the UI toolkit's placement helper (obfuscated androidx.compose.ui.layout.b_2): places a node in a placement scope.
package androidx.compose.ui.layout

import node.PlacementScope

object b_2 {
    /** Places [node] at the packed [position] within a parent of [width] x [height]. */
    @JvmStatic
    fun a(scope: PlacementScope, node: Any?, position: Long, width: Int, height: Int) {
        scope.placed.add(listOf(node, position, width, height))
    }
}
