/*
 * One lambda class serves three composable roles, chosen by which constructor built it and
 * recorded in kind. Kinds 0 and 2 are restart lambdas that call W4.d_2.f or h5.f_2.D again with
 * the captured arguments. Kind 1 renders the field at position index. It collects that field's
 * text flow and stacks focus-change, key, semantics and, for the first field only, focus-request
 * modifiers. It then calls h5.f_2.D. Fields are shared between roles, so their meaning depends on
 * kind.
 */
package app.search

import G.V
import I.A_2
import Z.B_2
import androidx.compose.runtime.Composer
import composestate.MutableValueState
import h0.s_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import l0.p_2
import yc.b0_2
import yc.c0_2
import yc.d0_2

/**
 * The three constructors store their arguments in the same generic fields, and invoke casts them
 * back according to kind.
 */
class SearchFieldLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * It is 0 for the onClick constructor, 1 for the one starting with fieldState and 2 for the
     * one starting with text.
     */
    val kind: Int
    /**
     * Holds text for kind 2, onClick for kind 0 and fieldState for kind 1.
     */
    val payload: Any?
    val flag: Boolean
    /**
     * Holds fieldState for kind 2, style for kind 0 and the focus requester for kind 1.
     */
    val auxiliary: Any?
    val index: Int
    /**
     * Holds the focus manager for kinds 1 and 2 and SearchBarDefaults for kind 0.
     */
    val manager: Any?
    val holder: Any?
    val enabled: Boolean
    /**
     * Holds the c0_2 callbacks for kinds 1 and 2 and the content lambda for kind 0.
     */
    val callbacks: Any?
    val flags: Int

    /**
     * Kind 2: changed is stored in flags for the restart call.
     */
    constructor(
        text: String,
        flag: Boolean,
        fieldState: b0_2,
        index: Int,
        focusManager: q0.k_2,
        modifier: p_2,
        enabled: Boolean,
        callbacks: c0_2,
        changed: Int
    ) : super(2) {
        kind = 2
        payload = text
        this.flag = flag
        auxiliary = fieldState
        this.index = index
        manager = focusManager
        holder = modifier
        this.enabled = enabled
        this.callbacks = callbacks
        flags = changed
    }

    /**
     * Kind 0: changed is stored in index and defaultFlags in flags, so index is not a position
     * here.
     */
    constructor(
        onClick: () -> Unit,
        modifier: p_2,
        style: Kind,
        defaults: SearchBarDefaults,
        flag: Boolean,
        enabled: Boolean,
        content: s_2,
        changed: Int,
        defaultFlags: Int
    ) : super(2) {
        kind = 0
        payload = onClick
        holder = modifier
        auxiliary = style
        manager = defaults
        this.flag = flag
        this.enabled = enabled
        callbacks = content
        index = changed
        flags = defaultFlags
    }

    /**
     * Kind 1: sourceState goes into holder, and changed into flags for building the call flags.
     */
    constructor(
        fieldState: b0_2,
        index: Int,
        sourceState: MutableValueState<Any?>,
        flag: Boolean,
        focusRequester: q0.t_2,
        focusManager: q0.k_2,
        enabled: Boolean,
        callbacks: c0_2,
        changed: Int
    ) : super(2) {
        kind = 1
        payload = fieldState
        this.index = index
        holder = sourceState
        this.flag = flag
        auxiliary = focusRequester
        manager = focusManager
        this.enabled = enabled
        this.callbacks = callbacks
        flags = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // For kind 0, index holds the caller's changed value, with its lowest bit forced
                // on.
                val changed = B_2.y(index or 1)
                W4.d_2.f(
                    payload as Function0<Unit>, holder as p_2, auxiliary as Kind, manager as SearchBarDefaults,
                    flag, enabled, callbacks as s_2, composer, changed, flags
                )
                Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val fieldState = payload as b0_2
                    // Each position has its own entry in fieldState.b.a, and that entry is read as
                    // a Flow.
                    val items = fieldState.b.a
                    val position = index
                    // The flow is collected with an initial "", so the field shows empty text
                    // until the first emission.
                    val textState = B_2.f(items.get(position) as Flow<*>, "", null, composer, 56, 2)
                    val baseModifier = androidx.compose.foundation.layout.d_2.d(l0.m.a, 56f)
                    val selected = flag
                    composer.Z(1618982084)
                    val sourceState = holder as MutableValueState<*>
                    val stateChanged = composer.f(sourceState)
                    val invalid = composer.f(position) or stateChanged or composer.f(selected)
                    var onFocusChanged = composer.M()
                    val empty = Z.m.a
                    // The focus callback is rebuilt when position, sourceState or selected
                    // changes, or on first composition (empty marker). Otherwise the remembered
                    // one is reused.
                    if (invalid || onFocusChanged === empty) {
                        onFocusChanged = d0_2(position, selected, sourceState)
                        composer.j0(onFocusChanged)
                    }
                    composer.q(false)
                    // The focus-change modifier goes on first, then the key handler built from
                    // position, the focus manager, fieldState and textState.
                    val keyModifier = androidx.compose.ui.input.key.a_2.b(
                        androidx.compose.ui.focus.a_2.c(baseModifier, onFocusChanged as Function1<Any?, Unit>),
                        V(position, manager as q0.k_2, fieldState, textState)
                    )
                    composer.Z(1157296644)
                    val positionChanged = composer.f(position)
                    var semantics = composer.M()
                    // The semantics lambda depends only on position, so it is rebuilt just when
                    // position changes or nothing is remembered yet.
                    if (positionChanged || semantics === empty) {
                        semantics = A_2(position, 4)
                        composer.j0(semantics)
                    }
                    composer.q(false)
                    val semanticsModifier = S0.o_2.a(keyModifier, false, semantics as Function1<Any?, Unit>)
                    // Only the first field receives the initial focus request
                    val fieldModifier = if (position == 0) {
                        // Only position 0 gets the focus requester attached.
                        androidx.compose.ui.focus.a_2.b(semanticsModifier, auxiliary as q0.t_2)
                    } else {
                        semanticsModifier
                    }
                    val text = textState.value as String
                    // Bits 1–3 of flags move to 19–21 and bits 10–12 to 22–24, with 0x8200 always
                    // set. For example, flags 0x1C0E gives 0x1F88200.
                    h5.f_2.D(
                        text, flag, fieldState, index, manager as q0.k_2, fieldModifier, enabled,
                        callbacks as c0_2, composer,
                        (flags shl 18 and 0x380000) or 0x8200 or (flags shl 12 and 0x1c00000)
                    )
                }
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // For kind 2, flags holds the changed value, with its lowest bit forced on.
                val changed = B_2.y(flags or 1)
                h5.f_2.D(
                    payload as String, flag, auxiliary as b0_2, index, manager as q0.k_2, holder as p_2,
                    enabled, callbacks as c0_2, composer, changed
                )
                Unit
            }
        }
    }
}
