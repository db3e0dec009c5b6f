// Stands in for the UI toolkit's scroll state (obfuscated B.K0_2): the scroll [value] in pixels.
package B

class K0_2(@JvmField var value: Int = 0)
