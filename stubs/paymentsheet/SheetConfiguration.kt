// Stand-in for the payment sheet's configuration as far as payment methods go, and the restart lambda of a title line.
package paymentsheet

class SheetConfiguration(
    @JvmField val allowsDelayedPaymentMethods: Boolean,
    @JvmField val allowsShippingAddressMethods: Boolean,
    @JvmField val customer: Any?,
)

/** Composes a section title's coloured line again. */
class ModifierRestarter(private val modifier: modifier.UiModifier, private val changed: Int, kind: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        bridge.PluginHelpers.ColoredSurface(modifier, composer, Z.B_2.y(changed or 1))
}
