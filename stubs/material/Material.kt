// Stands in for the UI toolkit's material components under invented material.* names: each records its call; the sheet state is S.a1_2.
package material

import androidx.compose.runtime.Composer

typealias ModalSheetState = S.a1_2

object Dividers {
    fun divider(vararg args: Any?) = Composer.record("Divider", args)
}

object IconComposables {
    fun icon(vararg args: Any?) = Composer.record("Icon", args)
}

object Texts {
    fun text(vararg args: Any?) = Composer.record("Text", args)
}
