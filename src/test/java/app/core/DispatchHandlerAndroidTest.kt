/*
 * Robolectric tests build DispatchHandler over an Android-side target and an integer, then check
 * what that target, or the objects wired to it, receives. Each test instance wires the shared
 * toolbar in its constructor: a fragment menu provider plus a recording callback. The heard list
 * collects every call those reach, in order, so a test can assert the exact sequence. Menu
 * selection is traced from an ActionMenuView through the toolbar, the fragment and a proxied
 * window callback. Other tests cover autofill visibility, install referrer storage and fitting a
 * photo into the cache directory.
 */
package app.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.J_2
import crashshield.CrashShield
import fbsdk.SdkEnvironment
import java.io.File
import java.lang.reflect.Proxy
import menu.MenuModel
import menu.MenuModelCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowBitmapFactory
import referrer.ReferrerClient
import toolbarmenu.ToolbarMenuItemForwarder

/**
 * Robolectric shadow that replaces AutofillManager.notifyViewVisibilityChanged. Each call's view,
 * virtual id and visibility are appended as one list to the top-level autofillCalls, so the test
 * sees exactly what the handler passed on.
 */
@Implements(AutofillManager::class)
class RecordingAutofillManager {
    @Implementation
    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        autofillCalls.add(listOf(view, virtualId, isVisible))
    }
}

/**
 * Top-level so the shadow instance, which Robolectric creates, and the test read one list. Nothing
 * clears it, so the assertion on the whole list assumes no other call recorded into it first.
 */
val autofillCalls = ArrayList<Any>()

@RunWith(RobolectricTestRunner::class)
class DispatchHandlerAndroidTest {
    private val menu = MenuModel()
    private val heard = ArrayList<Any>()
    private val toolbar = Toolbar()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    // Runs per test instance, so each test starts with a fresh toolbar, an empty heard list and
    // the same fragment and callback wiring.
    init {
        val fragment = object : Fragment() {
            override fun onPrepareOptionsMenu(menu: MenuModel) { heard.add("prepare") }
            // Claims only item id 1. That is why the first selection in
            // menuViewItemGoesToFragmentsThenWindow is consumed before anything reaches the
            // window.
            override fun onOptionsItemSelected(item: MenuItem) = item.itemId == 1
        }.apply { hasOptionsMenu = true }
        toolbar.W.menuProviders.add(J_2(FragmentManager().apply { fragments.add(fragment) }))
        toolbar.h0 = object : MenuModelCallback {
            override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) = heard.add(item)
            override fun onMenuModeChange(menu: MenuModel) { heard.add(menu) }
        }
    }

    @Test
    fun menuViewItemGoesToFragmentsThenWindow() {
        // A dynamic proxy stands in for Window.Callback and turns every call into a method name
        // followed by its argument list, for example onMenuItemSelected[0, item]. It returns the
        // result of heard.add, which is true.
        val window = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
            heard.add(m.name + args.toList())
        } as Window.Callback
        toolbar.b0 = DispatchHandler(ToolbarActionController(WindowCallbackWrapper(window)), 0)
        val handler = DispatchHandler(ActionMenuView().apply { Q = ToolbarMenuItemForwarder(toolbar) }, 13)
        // Id 1 is claimed by the fragment, so the call returns true while heard stays empty:
        // neither the window proxy nor the toolbar callback saw it.
        assertTrue(handler.onMenuItemSelected(menu, RoboMenuItem(1)) && heard.isEmpty())
        val item = RoboMenuItem(7)
        // Id 7 is not claimed by the fragment, so it falls through the b0 chain to the window
        // proxy, which records exactly one call.
        assertTrue(handler.onMenuItemSelected(menu, item))
        assertEquals(listOf("onMenuItemSelected[0, $item]"), heard)
        toolbar.b0 = null
        // With b0 cleared, the same unclaimed item finds no handler and the call returns false.
        assertFalse(handler.onMenuItemSelected(menu, item))
    }

    @Test
    fun toolbarCallbacksReachHostAndCallback() {
        val item = RoboMenuItem(7)
        // Selection on the toolbar goes straight to the recording callback. The following mode
        // change first prepares the fragment menu and then reaches the callback, giving item,
        // prepare, menu.
        assertTrue(DispatchHandler(toolbar, 0).onMenuItemSelected(menu, item))
        DispatchHandler(toolbar, 0).onMenuModeChange(menu)
        assertEquals(listOf(item, "prepare", menu), heard)
        heard.clear()
        // With an overflow menu showing, a mode change no longer prepares the fragment menu, so
        // only the callback's entry is recorded.
        toolbar.a.J = ActionMenuPresenter().apply { showOverflowMenu() }
        DispatchHandler(toolbar, 0).onMenuModeChange(menu)
        // An ActionMenuView whose L is the same callback forwards the mode change to it directly,
        // which adds the second menu entry.
        DispatchHandler(ActionMenuView().apply { L = toolbar.h0 }, 13).onMenuModeChange(menu)
        assertEquals(listOf(menu, menu), heard)
    }

    @Test
    @Config(shadows = [RecordingAutofillManager::class])
    fun visibilityChangeReachesAutofill() {
        val view = View(activity)
        // The AutofillManager comes from the activity, so the shadow above receives the call, and
        // view, id 3 and true must arrive unchanged.
        DispatchHandler(activity.getSystemService(AutofillManager::class.java), 0).notifyViewVisibilityChanged(view, 3, true)
        assertEquals(listOf(listOf(view, 3, true)), autofillCalls)
    }

    @Test
    fun referrerIsStoredOnlyFromTheAdNetwork() {
        // The SDK reads its context from SdkEnvironment, so this is set before any handler writes
        // preferences.
        SdkEnvironment.context = RuntimeEnvironment.getApplication()
        val prefs = activity.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
        // Each row is response code, referrer text and expected stored referrer. Only code 0 with
        // the referrer "facebook" is stored, while "g" under the same code is not. Every code
        // except 1 still sets is_referrer_updated, and the client is never left ready.
        for ((code, referrer, stored) in listOf(listOf(0, "facebook", "facebook"), listOf(0, "g", null), listOf(2, "fb", null), listOf(1, "fb", null))) {
            // Clearing per row stops a value stored by an earlier row from satisfying a later
            // row's expectation.
            prefs.edit().clear().commit()
            val client = ReferrerClient(referrer as String)
            DispatchHandler(client, 0).onInstallReferrerSetupFinished(code as Int)
            assertEquals(listOf(stored, code != 1, false), listOf(prefs.getString("install_referrer", null), prefs.getBoolean("is_referrer_updated", false), client.isReady))
        }
        // With a null target the call does not throw into the test; instead CrashShield reports
        // the handler object as crashing.
        val broken = DispatchHandler(null, 0)
        broken.onInstallReferrerSetupFinished(0)
        assertTrue(CrashShield.isObjectCrashing(broken))
    }

    @Test
    fun imageIsFittedAndSavedInTheCache() {
        val source = File(activity.filesDir, "photo.jpg")
        // A 400 by 300 JPEG gives a 4:3 source whose fitted size is easy to work out.
        source.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val handler = DispatchHandler(activity, 0)
        // Width is the binding limit: 100 / 400 = 0.25, which gives 100 by 75. The file is written
        // to the cache directory under the source name prefixed with scaled_.
        val scaled = handler.resizeImageIfNeeded(source.path, 100.0, 500.0, 80)
        // Decoding bounds only reads the saved image's size without loading its pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(scaled, bounds)
        assertEquals(listOf(File(activity.cacheDir, "scaled_photo.jpg").path, 100, 75), listOf(scaled, bounds.outWidth, bounds.outHeight))
        // With no limits the source path is returned unchanged.
        assertEquals(source.path, handler.resizeImageIfNeeded(source.path, null, null, 100))
        // Once the shadow refuses invalid data, the text file cannot be decoded, and resizing
        // falls back to returning the source path.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        source.writeText("text")
        assertEquals(source.path, handler.resizeImageIfNeeded(source.path, 10.0, 10.0, 80))
    }
}
