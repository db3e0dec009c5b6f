// Stands in for the navigation library's default pop-up-to block, which leaves the builder as it is.
package navoptions

import navigation.PopUpToBuilder

object PopUpToTarget {
    @JvmField val DEFAULT: (PopUpToBuilder) -> Unit = {}
}
