// Stands in for the UI toolkit's saveable-state holder under invented saveable.* names: the i0 stand-ins.
package saveable

typealias SaveableHolder = i0.d_2
typealias SaveableHolders = i0.k_2
