/*
 * Restart lambda that calls d_2.a again with the captured source, click callback, text style,
 * modifier, annotation styles, maxLines and overflow.
 */
package app.search

import V0.G_2
import V0.O_2
import Va.u_2
import Z.B_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l0.p_2

class SearchResultsLambda(
    val source: u_2,
    val onClick: Function1<Any?, Unit>,
    val textStyle: O_2,
    val modifier: p_2,
    val annotationStyles: Map<AnnotationType, G_2>,
    val maxLines: Int,
    val overflow: Int,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The incoming changed argument is only cast. The flags come from changedFlags with its
        // lowest bit forced on, and defaultFlags is passed unchanged.
        val changed = B_2.y(changedFlags or 1)
        com.bumptech.glide.d_2.a(
            source, onClick, textStyle, modifier, annotationStyles, maxLines, overflow, composer, changed,
            defaultFlags
        )
        return Unit
    }
}
