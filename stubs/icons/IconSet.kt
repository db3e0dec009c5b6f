// Stands in for the payment SDK's icon set: an icon by its [name].
package icons

class IconSet(@JvmField val name: String = "") {
    companion object {
        fun back() = IconSet("back")
    }
}
