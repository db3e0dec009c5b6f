// Stand-in for androidx.fragment (served only as an AAR): the members the code calls.
package androidx.fragment.app

import android.content.Context
import android.view.MenuItem
import android.widget.FrameLayout
import app.menu2.MenuProvider
import menu.MenuModel

open class Fragment {
    @JvmField
    var hasOptionsMenu: Boolean = false

    @JvmField
    var isMenuVisible: Boolean = true

    /** The id of the container the fragment was added to. */
    var id: Int = 0
        internal set

    /** The activity the fragment is attached to. */
    @JvmField
    var activity: android.app.Activity? = null

    fun requireActivity(): android.app.Activity = activity ?: throw IllegalStateException("Fragment " + this + " not attached to an activity.")

    open fun onPrepareOptionsMenu(menu: MenuModel) {}

    open fun onOptionsItemSelected(item: MenuItem): Boolean = false
}

open class FragmentManager {
    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    /** Whether the host has saved the manager's state, after which no transaction may run. */
    var isStateSaved: Boolean = false

    /** Whether an added fragment shows an options menu (and, given an [item], handles its selection). */
    fun u(item: MenuItem? = null): Boolean =
        fragments.any { it.hasOptionsMenu && it.isMenuVisible && (item == null || it.onOptionsItemSelected(item)) }

    /** Hands [menu] to each fragment that shows an options menu before the menu is shown. */
    fun y(menu: MenuModel) {
        fragments.filter { it.hasOptionsMenu && it.isMenuVisible }.forEach { it.onPrepareOptionsMenu(menu) }
    }

    /** The fragment most recently added to the container [id], if any. */
    fun findFragmentById(id: Int): Fragment? = fragments.lastOrNull { it.id == id }

    fun beginTransaction(): FragmentTransaction = FragmentTransaction(this)
}

/** Fragment operations that [commitNow] applies at once. */
open class FragmentTransaction(private val manager: FragmentManager) {
    private val ops = ArrayList<() -> Unit>()

    fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction {
        // Adding the same fragment twice lists it twice, where androidx.fragment throws because
        // the fragment is already added.
        ops.add { fragment.id = containerViewId; manager.fragments.add(fragment) }
        return this
    }

    fun remove(fragment: Fragment): FragmentTransaction {
        ops.add { manager.fragments.remove(fragment) }
        return this
    }

    fun commitNow() {
        check(!manager.isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        ops.forEach { it() }
        ops.clear()
    }
}

/** A view that hosts the fragments added with its id. */
open class FragmentContainerView(context: Context) : FrameLayout(context)

/** The menu provider through which a fragment manager adds its fragments' menus to the host. */
class J_2(@JvmField val a: FragmentManager) : MenuProvider

/** An activity that hosts fragments: its view-model store and the extras its view models are made with. */
open class FragmentActivity : android.app.Activity(), androidx.lifecycle.ViewModelStoreOwner {
    override val viewModelStore = androidx.lifecycle.ViewModelStore()
    val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras()
}
