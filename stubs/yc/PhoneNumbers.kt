// Stands in for the payment SDK's phone-number field (obfuscated yc names): its controller, colours, keyboard actions, focus effect and the lambdas that compose it.
package yc

import androidx.compose.runtime.Composer
import composestate.MutableValueState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/** A country setting's value; [a] is its country code. */
interface w0_2 {
    fun a(): String
}

/** A state flow whose [k] sets the value when it holds [expected] (null: whatever it holds). */
class StateValue(initial: Any?, private val flow: MutableStateFlow<Any?> = MutableStateFlow(initial)) : MutableStateFlow<Any?> by flow {
    fun k(expected: Any?, update: Any?): Boolean =
        if (expected == null) true.also { flow.value = update } else flow.compareAndSet(expected, update)
}

/** The country dropdown; [e] the selected index. */
class CountryDropdown(selected: Int) {
    @JvmField val e = MutableStateFlow(selected)
}

/** The countries [e] to choose from. */
class CountryList(@JvmField val e: List<da.d_2>)

/**
 * A phone-number field's controller: the countries [g], the dropdown [h], the country setting [i], the number [e],
 * the error [k], the label [c] (none unless given), the placeholder [l] and the visual transformation [m].
 * [text] is the number (the field's state in app/ui/textfield).
 */
class k0_2(countries: List<da.d_2>, selected: Int = 0, number: String = "", label: Int? = null) {
    @JvmField val g = CountryList(countries)
    @JvmField val h = CountryDropdown(selected)
    @JvmField val i = StateValue(z6.g_2.X(countries[selected].a.a))
    @JvmField val e = MutableStateFlow(number)
    @JvmField val k = MutableStateFlow<P_2?>(null)
    @JvmField val c: Flow<Int> = if (label == null) emptyFlow() else flowOf(label)
    @JvmField val l = MutableStateFlow("")
    @JvmField val m = MutableStateFlow<Any?>(a1.H_2.a)

    val text: String get() = e.value

    /** Keeps the digits of what was typed. */
    fun onValueChange(value: String) {
        e.value = value.filter { it.isDigit() }
    }
}

/** The text field's colours: text [text], indicator [indicator] (the error colour on error). */
data class FieldColors(@JvmField val text: Long, @JvmField val indicator: Long)

object H1_2 {
    fun c(isError: Boolean, composer: Composer): FieldColors {
        val colors = composer.j(Ya.f_2.e) as Ya.b_2
        return FieldColors(colors.j, if (isError) 0xFFDF1B41L shl 32 else colors.h)
    }
}

/** Makes the remembered focus state, unfocused at first. */
object q0_2 {
    @JvmField val b: () -> Any? = { MutableValueState<Any?>(false) }
}

/** The IME's actions: kind 2 (done) clears focus, kind 3 (next) moves it to the next field. */
class e0_2(private val focusManager: q0.k_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind == 2) focusManager.clearFocus(false) else focusManager.moveFocus(1)
        return Unit
    }
}

/** The effect that asks [focusRequester] for focus (a compiled suspend lambda: scope and continuation). */
class p0_2(private val focusRequester: q0.t_2, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        focusRequester.b()
        return Unit
    }
}

/** Kind 0 composes the phone-number field (a section's content); kind 1 composes the section again (restart). */
class m0_2(
    private val enabled: Boolean,
    private val controller: k0_2,
    private val requestFocus: Boolean,
    private val imeAction: Int,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? = if (kind == 0) {
        app.util.AppHelpers.PhoneNumberTextField(enabled, controller, requestFocus, imeAction, composer, changed, 0)
    } else {
        app.util.AppHelpers.PhoneNumberSupportingText(enabled, controller, requestFocus, imeAction, composer, Z.B_2.y(changed or 1))
    }
}

/** Composes the phone-number field again (restart). */
class n0_2(
    private val enabled: Boolean,
    private val controller: k0_2,
    private val requestFocus: Boolean,
    private val imeAction: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? =
        app.util.AppHelpers.PhoneNumberTextField(enabled, controller, requestFocus, imeAction, composer, Z.B_2.y(changed or 1), defaults)
}
