// Stands in for the UI toolkit's scroll-capture candidate (obfuscated R0.j_2): a node, its depth, its bounds and coordinator.
package R0

data class j_2(val node: S0.q_2, val depth: Int, val rect: h1.k_2, val coordinator: I0.Placed)
