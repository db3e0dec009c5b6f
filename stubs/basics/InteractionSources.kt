// Stands in for the UI toolkit's interaction-source factory under an invented name.
package basics

import androidx.compose.runtime.Composer
import interaction.InteractionTracker

object InteractionSources {
    fun create(composer: Composer): InteractionTracker = InteractionTracker()
}
