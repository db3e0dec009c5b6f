/*
 * Packs many unrelated zero-argument actions into one class: the target is cast to the type the
 * kind code expects, and one short action runs on it. Some kinds build and return a value, such as
 * an input method manager, an input connection, an offset, a big integer, a payments client or a
 * view model. Others change the target and return true or Unit. A kind paired with the wrong
 * target type fails with ClassCastException only when invoked, not at construction. Kinds outside
 * 0 to 28 fall through to reading the target's simple class name.
 */
package app.ui.lambdas

import android.content.Context
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.callbacks.ActionCallback
import app.checkout.PaymentInput
import app.compose.State
import app.compose.lambda.ArrayBuilder
import app.consent.ui.SheetStateActionLambda
import app.core.Disposable
import app.files.FileCache
import app.geometry.Offset
import app.ime.InputViewRef
import app.ime.TextViewRef
import app.layout.LayoutPass
import app.lifecycle.ViewModelResolver
import app.math.BigIntTriple
import app.nodes.NodeUpdater
import app.payments.PaymentOptions
import app.payments.Payments
import app.payments.PaymentsClient
import app.prefs.PrefsHolder
import app.state.BooleanHolder
import app.textfield.TextFieldLayoutNode
import app.textfield.TextFieldNode
import app.time.ClockSource
import app.time.OffsetValue
import app.toggle.ToggleState
import app.ui.holders.StateHolder
import app.ui.misc.Wrapper
import app.ui.lambdas2.CollectorState
import app.ui.lambdas2.EntryFilter
import app.ui.lambdas2.FileSupplier
import app.ui.lambdas2.IdentityFn
import app.ui.lambdas2.MappingFn
import app.ui.lambdas2.SheetState
import app.ui.lambdas2.StateFlow
import app.ui.popup.PopupState
import app.views.ViewHolder
import app.views.ViewRef
import app.viewmodel.ViewModelFactory
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.k_2
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.I0_2
import com.stripe.android.view.z0_2
import java.io.File
import java.math.BigInteger
import lambdas.Orientation
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda whose action on [target] is selected by [kind].
 */
internal class DispatchLambda(
    val target: Any,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as Orientation).let { ScrollKey(it, 0f) }
            // Reads the clock at invoke time, so each call captures a fresh reading.
            1 -> (target as ClockSource).let { OffsetValue(it.now()) }
            // If the context returns null for this service, the non-null cast throws.
            2 -> (target as ViewHolder).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The false argument is BaseInputConnection's fullEditor flag, so the connection is
            // not treated as a full editor.
            3 -> BaseInputConnection((target as ViewRef).view, false)
            4 -> {
                val textFieldNode = target as TextFieldNode
                // The cached layout is cleared before the three invalidations, so the next pass
                // has no old layout to reuse.
                textFieldNode.layout = null
                NodeUpdater.invalidateLayout(textFieldNode)
                NodeUpdater.invalidateMeasure(textFieldNode)
                NodeUpdater.invalidateDraw(textFieldNode)
                true
            }
            5 -> {
                val textFieldLayoutNode = target as TextFieldLayoutNode
                // Same reset as kind 4, applied to the layout node's pending layout.
                textFieldLayoutNode.pendingLayout = null
                NodeUpdater.invalidateLayout(textFieldLayoutNode)
                NodeUpdater.invalidateMeasure(textFieldLayoutNode)
                NodeUpdater.invalidateDraw(textFieldLayoutNode)
                true
            }
            // Rewraps the packed value of the state's current Offset in a new Offset.
            6 -> Offset((target as State<Offset>).value.packed)
            // Kinds 7 and 9 differ only in the shared mapping instance applied to the upstream.
            7 -> (target as StateFlow).upstream.mapTo(IdentityFn.instance)
            8 -> {
                (target as SheetStateActionLambda).invoke()
                true
            }
            9 -> (target as SheetState).upstream.mapTo(MappingFn.instance)
            10 -> {
                val collectorState = target as CollectorState
                // Items are filtered and the subscription detached only when a current value
                // exists; otherwise this kind does nothing.
                if (null != collectorState.current) {
                    collectorState.items.t(EntryFilter(1, 5))
                    val subscription = collectorState.subscription
                    if (subscription != null) {
                        // A missing dispatcher skips the detach without error.
                        subscription.dispatcher?.detach(subscription, null)
                    }
                }
                Unit
            }
            11 -> {
                val layoutPass = target as LayoutPass
                // Because pending is cleared before layout() runs, anything layout() stores into
                // pending survives.
                layoutPass.pending = null
                // The trace section is closed in finally, so a throwing layout still leaves begin
                // and end paired.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    layoutPass.layout()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            12 -> {
                val lock = FileCache.lock
                val file = target as File
                // The removal runs while holding FileCache.lock; removing a path that is not
                // present changes nothing.
                synchronized(lock) {
                    FileCache.activePaths.remove(file.absolutePath)
                }
                Unit
            }
            // Returns -1 when the key is missing or its value cannot be read as a long.
            13 -> (target as JSONObject).optLong("timestamp", -1)
            14 -> {
                val toggleState = target as ToggleState
                // Flips the stored Boolean; a null or non-Boolean value makes the cast throw.
                toggleState.state.value = !(toggleState.state.value as Boolean)
                Unit
            }
            15 -> (target as PrefsHolder).context.getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE)
            16 -> {
                (target as Disposable).handle!!.dispose()
                Unit
            }
            17 -> {
                (target as ActionCallback).invoke()
                Unit
            }
            18 -> {
                val file = (target as FileSupplier).invoke() as File
                // check throws IllegalStateException with this message unless the extension is
                // preferences_pb; an accepted file is returned in absolute form.
                check(file.extension == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: " + "preferences_pb" }
                file.absoluteFile
            }
            19 -> (target as BooleanHolder).state.value as Boolean
            20 -> (target as TextViewRef).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            21 -> BaseInputConnection((target as InputViewRef).view, false)
            // Builds high·2^64 + mid·2^32 + low: high keeps its sign, while mid and low are masked
            // to unsigned 32 bits. Example: high 1, mid 0, low -1 gives 2^64 + 4294967295.
            22 -> (target as BigIntTriple).let {
                BigInteger.valueOf(it.high.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(it.mid.toLong() and 0xffffffffL))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(it.low.toLong() and 0xffffffffL))
            }
            23 -> (target as PaymentInput).let {
                // Only the request amount goes into the options builder before the client is built
                // with the input's context.
                val builder = ArrayBuilder(2)
                builder.add(it.request.amount)
                val options = PaymentOptions(builder)
                val settings = k_2.c
                PaymentsClient(it.context, null, Payments.api, options, settings)
            }
            24 -> (target as FragmentActivity).let {
                val factory = ViewModelFactory(it.application)
                val viewModelStore = it.viewModelStore
                val defaultViewModelCreationExtras = it.defaultViewModelCreationExtras
                val provider = ViewModelResolver(viewModelStore, factory, defaultViewModelCreationExtras)
                val kotlinClass = z0_2::class.java.kotlin
                // The lookup key is the default-key prefix followed by the qualified class name; a
                // class without a qualified name is rejected with IllegalArgumentException.
                val qualifiedName = kotlinClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlinClass) as z0_2
            }
            25 -> (target as CardNumberEditText).c0
            26 -> {
                (target as I0_2).g = true
                Unit
            }
            // Returns the target itself, so this kind only checks its type.
            27 -> (target as StateHolder)
            28 -> {
                val popupState = target as PopupState
                val content = PopupState.contentFor(popupState)
                // Evaluation stops at the first false check, so isAttached() is never called on
                // null content.
                content != null && content.isAttached() && popupState.popupContentSize != null
            }
            else -> (target as Wrapper).javaClass.simpleName
        }
    }
}
