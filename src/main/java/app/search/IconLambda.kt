/*
 * Composable icon lambdas whose kind picks the branch. Kind 0 draws nothing, 1 draws an icon from
 * a resource id, 2 draws the back vector and 3 draws a close vector built on first use and cached
 * in bf.b_2.a. Kinds 2 and 3 are tinted with the theme color h. Each branch first checks the
 * changed value. When (changed and 0xb) is 2 and composer.B() is true, it calls composer.S() and
 * draws nothing. The companion holds one shared instance per kind.
 */
package app.search

import S.v0_2
import androidx.compose.runtime.Composer
import app.graphics.SolidColor
import kotlin.jvm.internal.Lambda
import s0.p_2

/**
 * arity is the lambda arity passed to Lambda, and kind is the branch selector described above.
 */
class IconLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // For example, changed 6 gives 6 and 0xb = 2, a possible skip, while 3 gives 3 and
                // never skips.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.B()) {
                        composer.S()
                    }
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The resource id is turned into a painter through H, then drawn with no
                    // description or modifier.
                    v0_2.a(
                        android.support.v4.media.session.a_2.H(2131165658, composer, 0), null, null, 0L,
                        composer, 56, 12
                    )
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val backIcon = Kind.O()
                    composer.Z(-2124194779)
                    // The theme colors come from composer.j(Ya.f_2.e), read between Z and
                    // q(false), and their h field tints the icon.
                    val themeColors = composer.j(Ya.f_2.e) as Ya.b_2
                    composer.q(false)
                    v0_2.b(backIcon, "Back icon", null, themeColors.h, composer, 48, 4)
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The close icon vector is built once and cached
                    var closeIcon = bf.b_2.a
                    // The vector is built only while the cache is null; every later call reuses
                    // the stored one.
                    if (closeIcon == null) {
                        // The builder is given a 24 by 24 size and viewport.
                        val builder = y0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                        val fill = SolidColor(p_2.b)
                        val path = Ed.e_2(4)
                        // These twelve points, starting at (19, 6.41) and closed by f(), lie
                        // symmetric about the centre (12, 12) and form an X.
                        path.k(19.0f, 6.41f)
                        path.i(17.59f, 5.0f)
                        path.i(12.0f, 10.59f)
                        path.i(6.41f, 5.0f)
                        path.i(5.0f, 6.41f)
                        path.i(10.59f, 12.0f)
                        path.i(5.0f, 17.59f)
                        path.i(6.41f, 19.0f)
                        path.i(12.0f, 13.41f)
                        path.i(17.59f, 19.0f)
                        path.i(19.0f, 17.59f)
                        path.i(13.41f, 12.0f)
                        path.f()
                        // The path is added with the solid fill p_2.b, and builder.b() yields the
                        // vector that goes into the cache.
                        y0.e_2.a(builder, path.a, fill)
                        closeIcon = builder.b()
                        bf.b_2.a = closeIcon
                    }
                    composer.Z(-2124194779)
                    val themeColors = composer.j(Ya.f_2.e) as Ya.b_2
                    composer.q(false)
                    // The non-null assertion holds because the cache was either already set or
                    // assigned just above.
                    v0_2.b(closeIcon!!, "Close icon", null, themeColors.h, composer, 48, 4)
                }
            }
        }
        return Unit
    }

    /**
     * Shared arity-2 instances, one per kind, so callers need not allocate them.
     */
    companion object {
        @JvmField
        val Empty = IconLambda(2, 0)

        @JvmField
        val ResourceIcon = IconLambda(2, 1)

        @JvmField
        val BackIcon = IconLambda(2, 2)

        @JvmField
        val CloseIcon = IconLambda(2, 3)
    }
}
