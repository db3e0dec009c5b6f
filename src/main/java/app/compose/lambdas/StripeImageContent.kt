package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.compose.image.renderImageFallback
import kotlin.jvm.internal.Lambda

/** Content lambdas built around [modifier]; [variant] picks which body runs. */
class StripeImageContent(val modifier: l0.p_2, val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            2 -> {
                // Variant 2 expects p1 to be a Z.S0_2 whose a is a Composer; the p3 int is cast and
                // then ignored.
                val nodeComposer = (p1 as Z.S0_2).a
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The key hash comes from the composer passed as p2, while the writes below go to
                // the one held inside p1.
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = l0.a_2.c(composer, modifier)
                val target = nodeComposer
                target.Z(509942095)
                Z.B_2.u(target, materialized, K0.j_2.c)
                val setKeyHash = K0.j_2.f
                // Only applied while inserting or when the remembered hash differs.
                if (target.S || target.M() != keyHash) {
                    x.H_2.n(keyHash, target, keyHash, setKeyHash)
                }
                target.q(false)
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing relevant changed and the composer allows skipping.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The fallback always gets 0 as its changed bits, whatever value arrived in
                    // p3.
                    renderImageFallback(modifier, composer, 0)
                }
            }
        }
        return Unit
    }
}
