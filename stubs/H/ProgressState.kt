// Stands in for a UI toolkit state holder (obfuscated H.z_2): [i] tells whether a change is still in progress.
package H

class z_2(@JvmField val i: y_2 = y_2())

/** Whether a change is in progress ([a]). */
class y_2(@JvmField var inProgress: Boolean = false) {
    fun a(): Boolean = inProgress
}
