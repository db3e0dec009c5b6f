// Stands in for the UI toolkit's scroll state (obfuscated B.K0_2): type only.
package B

class K0_2
