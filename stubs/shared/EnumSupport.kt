// Stand-in for the helper of enums kept as ints (1 + ordinal, 0 for null), and the restart lambda of a view-model content.
package shared

object EnumSupport {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}

/** Composes the view-model content of a back-stack entry again. */
class ContentRestarter(
    private val holder: saveable.StateHolderRef,
    private val content: composable.ComposableFunction,
    private val changed: Int,
    kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        bridge.PluginHelpers.ViewModelContent(holder, content, composer, Z.B_2.y(changed or 1))
}
