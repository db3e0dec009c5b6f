/*
 * Tracks a popup's anchor and measured size; popupContentSize stays null until it is set, and
 * contentFor gives the anchor, or null when there is none.
 */
package app.ui.popup

/** A popup: the layout it is anchored to and, once measured, its content size. */
class PopupState(@JvmField var anchor: Anchor?) {
    @JvmField var popupContentSize: Long? = null

    /** The layout a popup is placed against. */
    class Anchor(@JvmField var attached: Boolean) {
        fun isAttached() = attached
    }

    companion object {
        @JvmStatic fun contentFor(state: PopupState): Anchor? = state.anchor
    }
}
