// Stand-in for androidx.fragment (served only as an AAR): the members the code calls.
package androidx.fragment.app

import app.menu2.MenuProvider

open class Fragment {
    @JvmField
    var hasOptionsMenu: Boolean = false

    @JvmField
    var isMenuVisible: Boolean = true
}

open class FragmentManager {
    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    /** Whether an added fragment shows an options menu. */
    fun u(): Boolean = fragments.any { it.hasOptionsMenu && it.isMenuVisible }
}

/** The menu provider through which a fragment manager adds its fragments' menus to the host. */
class J_2(@JvmField val a: FragmentManager) : MenuProvider
