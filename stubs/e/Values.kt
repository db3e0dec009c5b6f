// Stands in for a UI toolkit value (obfuscated e.q_2; type only).
package e

class q_2
