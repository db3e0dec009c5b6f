/*
 * A zero-argument action that launches a coroutine on scope through M_2.o, with a block chosen by
 * mode. Modes 2 to 5 first pass a target value to state.b.d and launch only when it returns true.
 * Modes 3 to 5 return true whether or not they launched, and the others return Unit. The two
 * constructors differ only in parameter order.
 */
package app.consent.ui

import Nd.M_2
import S.O0_2
import S.Q0_2
import S.R0_2
import S.S0_2
import S.a1_2
import S.b1_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class SheetStateActionLambda : Lambda<Any>, Function0<Any> {
  @JvmField val mode: Int
  @JvmField val scope: CoroutineScope?
  @JvmField val sheetState: a1_2?

  constructor(scope: CoroutineScope?, sheetState: a1_2?, mode: Int) : super(0) {
    this.mode = mode
    this.scope = scope
    this.sheetState = sheetState
  }

  constructor(sheetState: a1_2?, scope: CoroutineScope?, mode: Int) : super(0) {
    this.mode = mode
    this.sheetState = sheetState
    this.scope = scope
  }

  // Sheet transitions are only launched when the sheet accepts the target value
  override fun invoke(): Any {
    when (mode) {
      0 -> {
        val block = SuspendInvokeLambda(sheetState)
        // Every branch calls M_2.o with the same null and 3 arguments.
        M_2.o(scope, null, block, 3)
        return Unit
      }
      1 -> {
        val block = SheetSuspendLambda(sheetState, null)
        M_2.o(scope, null, block, 3)
        return Unit
      }
      2 -> {
        // Modes 2 to 5 force-unwrap sheetState and throw on null before launching anything. Modes
        // 0, 1 and the else branch pass a null sheetState into their block.
        val state = sheetState!!
        if (state.b.d.invoke(b1_2.Hidden) as Boolean) {
          val block = O0_2(state, null)
          M_2.o(scope, null, block, 3)
        }
        return Unit
      }
      3 -> {
        val state = sheetState!!
        if (state.b.d.invoke(b1_2.Hidden) as Boolean) {
          val block = Q0_2(state, null)
          M_2.o(scope, null, block, 3)
        }
        // Returns true even when the check failed and nothing was launched.
        return true
      }
      4 -> {
        val state = sheetState!!
        if (state.b.d.invoke(b1_2.Expanded) as Boolean) {
          val block = R0_2(state, null)
          M_2.o(scope, null, block, 3)
        }
        return true
      }
      5 -> {
        val state = sheetState!!
        if (state.b.d.invoke(b1_2.HalfExpanded) as Boolean) {
          val block = S0_2(state, null)
          M_2.o(scope, null, block, 3)
        }
        return true
      }
      else -> {
        // Reached by any mode outside 0 to 5.
        val block = za.s_2(sheetState, null)
        M_2.o(scope, null, block, 3)
        return Unit
      }
    }
  }
}
