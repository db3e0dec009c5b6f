/*
 * Lambdas for the institution picker's logos. One draws an institution's placeholder logo when a
 * load fails. A shared instance emits an empty logo box while a logo is still loading.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import institutionitems.InstitutionItems
import model.Institution

/** The institution picker's callbacks: an institution picked, and whether it came from the featured tiles (a [ViewModelRef] of kind 0). */
typealias InstitutionCallbacks = (Any?, Any?) -> Any?

/** A logo that failed to load: the institution's placeholder logo in the box [scope]. */
class InstitutionLogoSlotLambda(@JvmField val institution: Institution, @JvmField val changed: Int, @JvmField val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    // Passes the stored changed bits on rather than the changed argument; the box scope is handed
    // through unchanged.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        InstitutionItems.placeholderLogo(scope, institution, composer, this.changed)
}

/**
 * Its field is built when the object is first used and shared by every caller.
 */
object InstitutionSingletons {
    /** A logo being loaded: an empty logo box. */
    @JvmField val logoSlot = h0.s_2(0, { _: Any?, composer: Any?, _: Any? -> (composer as Composer).emit("LogoLoading") })
}

/** The state a consent form is composed with. */
interface ComposeState
