/*
 * Suspend lambda that builds a press handler (B0_2) and a tap handler (D.j_2) from the annotated
 * text, layout state, press state and click callback, then passes both to d1_2.d with the scope.
 */
package app.search

import D.d1_2
import E0.z_2
import N.B0_2
import composestate.MutableValueState

class CollectSuggestionsCoroutine(
    val annotatedText: V0.g_2,
    val layoutState: MutableValueState<Any?>,
    val pressedState: MutableValueState<Any?>,
    val onClick: Function1<Any?, Unit>
) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        val onPress = B0_2(annotatedText, layoutState, pressedState, null, 1)
        val onTap = D.j_2(annotatedText, layoutState, onClick, 15)
        d1_2.d(scope, onPress, onTap)
    }
}
