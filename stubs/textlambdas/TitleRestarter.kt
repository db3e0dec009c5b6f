// Stand-in for the restart lambda of a section title: composes it again.
package textlambdas

import androidx.compose.runtime.Composer

class TitleRestarter(private val title: String, private val changed: Int, kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = bridge.PluginHelpers.SectionTitle(title, composer, Z.B_2.y(changed or 1))
}
