/*
 * Lays out a consent body inside an outer column that fills its space, and a nested column whose
 * modifier combines scrollState with padding. The nested column holds the body text, optionally
 * preceded by a header, and then one entry per item. The footer follows after the nested column.
 * Both columns are built the same way: measure policy, key hash, locals, node creation or reuse,
 * then content. Clicks on the text and the items all go to onEvent, and onDone reaches only the
 * footer.
 */
package app.consent.ui

import B.K0_2
import G.N_2
import I0.i0_2
import V0.G_2
import V0.O_2
import Z.S0_2
import Z.k0_2
import Z.n1_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import x.H_2

class ConsentBodyLambda(
  @JvmField val scrollState: K0_2?,
  @JvmField val state: ConsentState?,
  @JvmField val pane: l4.b_2?,
  @JvmField val onEvent: ClickableTextHandler?,
  @JvmField val onDone: ContinueHandler?,
  @JvmField val changedBits: Int,
  @JvmField val text: Va.t_2?,
  @JvmField val items: List<*>?
) : Lambda<Unit>(3), Function3<N_2, Composer?, Int, Unit> {
  override fun invoke(it: N_2, composer: Composer?, changed: Int) {
    // Skips only when changed masked with 0x51 equals 16 and composer.B() is true. For example, 16
    // may skip, but 17 gives 17 and always runs the body.
    if ((changed and 0x51) == 16 && (composer as Composer).B()) {
      composer.S()
    } else {
      val modifierCompanion = l0.m.a
      val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
      val composerImpl = composer as Composer
      // Outer column filling the available space
      composerImpl.Z(-483455358)
      val columnArrangement: G.d_2 = G.j_2.c
      val columnAlignment: l0.f_2 = l0.c_2.m
      val outerPolicy: G.w_2 = G.u_2.a(columnArrangement, columnAlignment, composerImpl, 0)
      composerImpl.Z(-1323940314)
      // Captured before the node is created. It is compared with composerImpl.M() below, so H_2.n
      // runs only when S is set or the stored value differs.
      val outerKeyHash: Int = composerImpl.T.hashCode()
      val outerLocals: Map<Any?, Any?> = composerImpl.l()
      val nodeFactory: () -> Any? = K0.j_2.b
      val outerContent: h0.s_2 = i0_2.i(fillModifier)
      composerImpl.c0()
      // S chooses between k(nodeFactory) and m0(); the policy and locals setters below run in both
      // cases.
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.m0()
      }
      val setPolicy: (Any?, Any?) -> Unit = K0.j_2.e
      Z.B_2.u(composerImpl, outerPolicy, setPolicy)
      val setLocals: (Any?, Any?) -> Unit = K0.j_2.d
      Z.B_2.u(composerImpl, outerLocals, setLocals)
      val setKeyHash: (Any?, Any?) -> Unit = K0.j_2.f
      if (composerImpl.S || composerImpl.M() != outerKeyHash) {
        H_2.n(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
      }
      H_2.o(0, outerContent, S0_2(composerImpl), composerImpl, 2058660585)
      val scrollModifier: l0.p_2 = bf.b_2.Y(G.x_2.a(modifierCompanion), scrollState)
      val largeSpacing = 24f
      // Passes 24, 0, 24, 24, so only the second padding value is zero.
      val bodyModifier: l0.p_2 =
        androidx.compose.foundation.layout.a_2.l(scrollModifier, largeSpacing, 0f, largeSpacing, largeSpacing)
      // Scrollable inner column holding the body text and the items
      composerImpl.Z(-483455358)
      // Reuses the outer column's arrangement and alignment.
      val innerPolicy: G.w_2 = G.u_2.a(columnArrangement, columnAlignment, composerImpl, 0)
      composerImpl.Z(-1323940314)
      val innerKeyHash: Int = composerImpl.T.hashCode()
      val innerLocals: Map<Any?, Any?> = composerImpl.l()
      val innerContent: h0.s_2 = i0_2.i(bodyModifier)
      composerImpl.c0()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.m0()
      }
      Z.B_2.u(composerImpl, innerPolicy, setPolicy)
      Z.B_2.u(composerImpl, innerLocals, setLocals)
      if (composerImpl.S || composerImpl.M() != innerKeyHash) {
        H_2.n(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
      }
      H_2.o(0, innerContent, S0_2(composerImpl), composerImpl, 2058660585)
      // state and items are force-unwrapped here and at the item loop, so a null throws after both
      // columns have already been opened.
      val currentState = state!!
      val hasHeader: Boolean = currentState.hasHeader
      val clickable = Wa.k_2.CLICKABLE
      val empty: k0_2 = Z.m.a
      val clickHandler = onEvent
      // The header branch shows the header, a 20 spacer and centered text. The other branch puts a
      // 16 spacer before plain-styled text and a 24 spacer after it.
      if (hasHeader) {
        composerImpl.Z(-861790037)
        val centerHorizontally: l0.f_2 = l0.c_2.n
        com.stripe.android.dordevik.features.consent.f_2.f(
          HorizontalAlignElement(centerHorizontally),
          currentState.header,
          composerImpl,
          64
        )
        G.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.k(modifierCompanion, 20f))
        composerImpl.Z(1157296644)
        val handlerChanged: Boolean = composerImpl.f(clickHandler)
        var rememberedValue: Any? = composerImpl.M()
        // A new ClickableTextLambda is built and stored with j0 only when f reports that
        // clickHandler changed or the slot still holds the empty marker; otherwise the stored one
        // is reused. The header branch uses mode 0 and the other uses mode 1.
        if (handlerChanged || rememberedValue === empty) {
          rememberedValue = ClickableTextLambda(clickHandler, 0)
          composerImpl.j0(rememberedValue)
        }
        composerImpl.q(false)
        val onClick = rememberedValue as Function1<*, *>
        composerImpl.Z(1649734758)
        val typographyLocal: n1_2 = Ya.f_2.d
        val typography = composerImpl.j(typographyLocal) as Ya.d_2
        composerImpl.q(false)
        // A copy of typography.a in which only the g1.k_2(3) argument is set; the other branch
        // uses typography.a unchanged.
        val centeredStyle: O_2 = O_2.a(typography.a, 0L, 0L, null, null, 0L, g1.k_2(3), 16744447)
        composerImpl.Z(1649734758)
        val linkTypography = composerImpl.j(typographyLocal) as Ya.d_2
        composerImpl.q(false)
        val linkStyle: O_2 = linkTypography.a
        composerImpl.Z(-2124194779)
        val colors = composerImpl.j(Ya.f_2.e) as Ya.b_2
        composerImpl.q(false)
        val linkColor: Long = colors.k
        // The map ties the CLICKABLE tag to a span built from linkStyle.a and the colors.k colour;
        // text may be null and is passed through as is.
        com.bumptech.glide.d_2.a(
          text,
          onClick,
          centeredStyle,
          null,
          mapOf(clickable to G_2.a(linkStyle.a, linkColor, 65534)),
          0,
          0,
          composerImpl,
          8,
          104
        )
        composerImpl.q(false)
      } else {
        composerImpl.Z(-861789122)
        G.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.k(modifierCompanion, 16f))
        composerImpl.Z(1157296644)
        val handlerChanged: Boolean = composerImpl.f(clickHandler)
        var rememberedValue: Any? = composerImpl.M()
        if (handlerChanged || rememberedValue === empty) {
          rememberedValue = ClickableTextLambda(clickHandler, 1)
          composerImpl.j0(rememberedValue)
        }
        composerImpl.q(false)
        val onClick = rememberedValue as Function1<*, *>
        composerImpl.Z(1649734758)
        val typographyLocal: n1_2 = Ya.f_2.d
        val typography = composerImpl.j(typographyLocal) as Ya.d_2
        composerImpl.q(false)
        val bodyStyle: O_2 = typography.a
        composerImpl.Z(1649734758)
        val linkTypography = composerImpl.j(typographyLocal) as Ya.d_2
        composerImpl.q(false)
        val linkStyle: O_2 = linkTypography.a
        composerImpl.Z(-2124194779)
        val colors = composerImpl.j(Ya.f_2.e) as Ya.b_2
        composerImpl.q(false)
        val linkColor: Long = colors.k
        com.bumptech.glide.d_2.a(
          text,
          onClick,
          bodyStyle,
          null,
          mapOf(clickable to G_2.a(linkStyle.a, linkColor, 65534)),
          0,
          0,
          composerImpl,
          8,
          104
        )
        G.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.k(modifierCompanion, largeSpacing))
        composerImpl.q(false)
      }
      composerImpl.Z(-861788411)
      val iterator = items!!.iterator()
      while (iterator.hasNext()) {
        // Any element that is not an Xa.a_2 throws ClassCastException; each item is preceded by a
        // 16 spacer.
        val item = iterator.next() as Xa.a_2
        G.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.k(modifierCompanion, 16f))
        // Moves bits 7 to 9 of changedBits down to bits 4 to 6. For example, 256 shifted right by
        // 3 gives 32, and masking with 112 keeps 32.
        H9.g_2.I(item, clickHandler, composerImpl, changedBits shr 3 and 112)
      }
      composerImpl.q(false)
      G.c_2.b(composerImpl, G.x_2.a(modifierCompanion))
      composerImpl.q(false)
      composerImpl.q(true)
      composerImpl.q(false)
      composerImpl.q(false)
      // Emitted after the nested column's closing calls, so it sits below the scrolling content.
      com.stripe.android.dordevik.features.consent.f_2.e(
        pane,
        currentState.footer,
        clickHandler,
        onDone,
        composerImpl,
        (changedBits and 896) or 72 or (changedBits and 7168)
      )
      H_2.p(composerImpl, false, true, false, false)
    }
  }
}
