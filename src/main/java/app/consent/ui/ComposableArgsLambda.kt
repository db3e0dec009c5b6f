/*
 * Holds five arguments and a changed mask, and on invoke casts them back and hands them, with the
 * composer it receives, to one of six composable functions picked by mode. The first constructor
 * fixes mode 3 and the second fixes mode 2. The other two take mode from the caller. The
 * changedArg passed to invoke is never read; each branch builds its mask from the stored changed
 * value.
 */
package app.consent.ui

import A.A0_2
import A.F0_2
import B.K0_2
import androidx.compose.runtime.Composer
import java.io.Serializable
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.Lambda
import qc.Q2_2
import transition.EnterAnimation
import transition.ExitAnimation

class ComposableArgsLambda : Lambda<Unit>, Function2<Composer?, Int, Unit> {
  /**
   * Set once in a constructor and never changed, so a given instance calls the same target on
   * every invoke.
   */
  @JvmField val mode: Int
  /**
   * The argument fields are typed Any? so one class can carry every target's parameter types; a
   * value of the wrong type for the chosen mode throws ClassCastException at invoke time, not at
   * construction.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?
  @JvmField val fifth: Any?
  @JvmField val changed: Int

  constructor(
    first: A0_2?,
    second: Function1<*, *>?,
    third: EnterAnimation?,
    fourth: ExitAnimation?,
    fifth: h0.s_2?,
    changed: Int
  ) : super(2) {
    this.mode = 3
    this.first = first
    // Stored as Lambda so mode 3 can cast it back to Function1; a Function1 that is not a Lambda
    // subclass throws here in the constructor.
    this.second = second as Lambda<*>?
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.changed = changed
  }

  constructor(
    first: Ob.a_2?,
    second: String?,
    third: String?,
    fourth: Q2_2?,
    fifth: Function0<*>?,
    changed: Int
  ) : super(2) {
    this.mode = 2
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    // Must be an AdaptedFunctionReference, which mode 2 later casts back to Function0.
    this.fifth = fifth as AdaptedFunctionReference?
    this.changed = changed
  }

  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Serializable?,
    fifth: Function<*>?,
    changed: Int,
    mode: Int
  ) : super(2) {
    this.mode = mode
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.changed = changed
  }

  /**
   * Takes second before first because modes 1 and 5 pass second as their target's first argument
   * and first as the second.
   */
  constructor(
    second: l4.b_2?,
    first: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Function1<*, *>?,
    changed: Int,
    mode: Int
  ) : super(2) {
    this.mode = mode
    this.second = second
    this.first = first
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.changed = changed
  }

  // Each mode forwards the captured arguments to a different composable
  override fun invoke(composer: Composer?, changedArg: Int) {
    // Every branch ORs 1 into changed before passing it through Z.B_2.y; for example 6 becomes 7
    // and 7 stays 7.
    when (mode) {
      0 -> {
        val updatedChanged = Z.B_2.y(changed or 1)
        com.stripe.android.dordevik.features.consent.f_2.g(
          first as ConsentState?,
          second as l4.b_2?,
          third as ClickableTextHandler?,
          fourth as ContinueHandler?,
          fifth as ConsentScreenCallback?,
          composer,
          updatedChanged
        )
      }
      1 -> {
        val updatedChanged = Z.B_2.y(changed or 1)
        Da.i_2.d(
          second as l4.b_2?,
          first as l4.b_2?,
          third as K0_2?,
          fourth as Da.j_2?,
          fifth as ClickableTextHandler?,
          composer,
          updatedChanged
        )
      }
      2 -> {
        val updatedChanged = Z.B_2.y(changed or 1)
        Q9.j_2.a(
          first as Ob.a_2?,
          second as String?,
          third as String?,
          fourth as Q2_2?,
          (fifth as AdaptedFunctionReference?) as Function0<*>?,
          composer,
          updatedChanged
        )
      }
      3 -> {
        val updatedChanged = Z.B_2.y(changed or 1)
        androidx.compose.animation.a_2.d(
          first as A0_2?,
          (second as Lambda<*>?) as Function1<*, *>?,
          third as EnterAnimation?,
          fourth as ExitAnimation?,
          fifth as h0.s_2?,
          composer,
          updatedChanged
        )
      }
      4 -> {
        val updatedChanged = Z.B_2.y(changed or 1)
        // Mode 4 passes first without a cast, so any value is accepted there.
        X4.i_2.c(
          first,
          second as l0.m?,
          third as F0_2?,
          fourth as String?,
          fifth as h0.s_2?,
          composer,
          updatedChanged
        )
      }
      else -> {
        // Reached by any mode outside 0 to 4, including negative values.
        val updatedChanged = Z.B_2.y(changed or 1)
        za.t_2.f(
          second as l4.b_2?,
          first as Ka.s_2?,
          third as Function0<*>?,
          fourth as Function0<*>?,
          fifth as Function1<*, *>?,
          composer,
          updatedChanged
        )
      }
    }
  }
}
