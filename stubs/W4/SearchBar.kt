// Stands in for the search bar composable (obfuscated W4.d_2.f): the app.search bar content under the ripple of its style.
package W4

import androidx.compose.runtime.Composer
import app.search.ClickDebouncer
import app.search.Kind
import app.search.SearchBarContent
import app.search.SearchBarDefaults
import app.search.SearchFieldLambda
import app.search.SearchIndicatorColors

object d_2 {
    /** The bar's content with a debouncer that the composer keeps, its ripple from [style]; [SearchFieldLambda] runs it again. */
    @JvmStatic
    fun f(
        onClick: () -> Unit,
        modifier: l0.p_2,
        style: Kind,
        defaults: SearchBarDefaults,
        focused: Boolean,
        enabled: Boolean,
        content: h0.s_2,
        composer: Composer,
        changed: Int,
        defaultFlags: Int,
    ) {
        val c = composer.startRestartGroup(1409357014)
        val debouncer = c.cache(null) { ClickDebouncer() }
        val bar = SearchBarContent(changed, style, modifier, enabled, debouncer, focused, onClick, content)
        Z.B_2.b(arrayOf(R.V.a.a(SearchIndicatorColors(style))), bar, c, 56)
        c.endRestartGroup()?.d = SearchFieldLambda(onClick, modifier, style, defaults, focused, enabled, content, changed, defaultFlags)
    }
}
