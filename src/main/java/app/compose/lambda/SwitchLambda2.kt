/*
 * Bundles many restart callbacks into one two-argument function object. The private constructor
 * stores a kind, a receiver, an int of flags and an argument. invoke(composer, changed) picks a
 * branch by kind, casts the receiver and argument back to the types that branch expects, and calls
 * one composable with them. Each public constructor either fixes the kind for one receiver shape
 * or takes the kind as a parameter, so the kind and the stored objects must agree or the casts in
 * invoke throw ClassCastException. Most branches forward the stored flags rather than the changed
 * value passed in, and several first check whether the composer may skip the call.
 */
package app.compose.lambda

import app.accountpicker.functions.ViewModelActionFunction
import androidx.compose.runtime.Composer
import app.lazylist.GridContent
import bridge.PluginHelpers
import app.checkout.payment.SheetHost
import app.compose.ComposerHelper
import app.consent.ui.ConsentEventHandler
import app.model.SheetAction
import app.ops.OperationBase
import app.sync.ComposableContent
import app.theme.ThemeSwitchLambda
import app.ui.lambdas.BannerContent
import app.ui.lambdas.ListContent
import app.ui.lambdas2.ButtonBarState
import app.ui.lambdas2.ButtonScaffold
import app.ui.lambdas2.CompositionLocals
import app.ui.lambdas2.LocalValueProvider
import app.ui.lambdas2.ProvidedValueHolder
import app.ui.lambdas2.ScaffoldContent
import app.ui.lambdas2.SemanticsFactory
import app.util.AppHelpers
import banner.ItemHolder
import com.stripe.android.financialconnections.features.consent.f_2
import com.stripe.android.financialconnections.features.networkinglinksignup.c_2
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import composable.ComposableFactory
import composable.ComposableFunction
import config.ThemeConfig
import dialog.DialogContent
import listitem.ListItemState
import locals.LocalSource
import modal.ModalContent
import model.SheetModel
import modifier.UiModifier
import navigation.NavigationHost
import navigation.NavigationRoute
import networking.CardState
import networking.NetworkingInput
import pager.PagerContent
import jallelor.compose.CheckboxContent
import jallelor.compose.CheckboxState
import panels.Descriptors
import paymentmethod.ComposeView2
import scroll.ScrollContent
import scroll.ScrollHolder
import signup.NetworkingViewState
import slider.SliderComponents
import text.AnnotatedText
import thumb.ThumbSource
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

// Restart lambda shared by many composables; kind selects which composable call it repeats.
class SwitchLambda2 private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val flags: Int,
    private val argument: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 11: the receiver is later rendered through ComposableContent.render, with flags as its
     * first argument.
     */
    constructor(flags: Int, receiver: ComposableContent, argument: Any?) : this(11, receiver, flags, argument) {}
    /**
     * Kind 12: the function is stored cast to Lambda, so a Function0 that is not a Lambda subclass
     * makes this constructor throw ClassCastException.
     */
    constructor(receiver: ThumbSource, function: Function0<Unit>, flags: Int) : this(12, receiver, flags, function as Lambda<*>) {}
    /**
     * Takes the kind from the caller; the Int before it is accepted but not stored.
     */
    constructor(receiver: ComposableContent, flags: Int, argument: Any?, unused: Int, kind: Int) : this(kind, receiver, flags, argument) {}
    /**
     * Kind 25: the consent handler later goes to SliderComponents.SheetContent together with the
     * sheet host.
     */
    constructor(receiver: SheetHost, argument: ConsentEventHandler, flags: Int) : this(25, receiver, flags, argument) {}
    /**
     * General form for any receiver, argument and kind; nothing checks that the types fit that
     * kind's casts until invoke runs.
     */
    constructor(receiver: Any?, argument: Any?, flags: Int, kind: Int) : this(kind, receiver, flags, argument) {}
    /**
     * Kind 21: the third Int is discarded, and flags ends up as the trailing argument of
     * DialogContent.DialogTitle rather than as the changed mask.
     */
    constructor(receiver: String, argument: UiModifier, unused: Int, flags: Int) : this(21, receiver, flags, argument) {}
    /**
     * Kind 18: the function comes first here and is also passed first to renderClickableSurface,
     * ahead of the modifier.
     */
    constructor(argument: Function0<Unit>, receiver: UiModifier, flags: Int) : this(18, receiver, flags, argument) {}
    /**
     * Kind 26: the function must be a FunctionReferenceImpl or this cast throws; kind 27 reaches
     * CheckboxContent with a plain Function0 instead.
     */
    constructor(receiver: CheckboxState, argument: Function0<Unit>, flags: Int) : this(26, receiver, flags, argument as FunctionReferenceImpl) {}

    /**
     * p1 must be the Composer and p2 a Number holding the changed bits; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any kind outside 0 to 28, negatives included, falls through to the else branch.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // The stored flags, with the lowest bit set, go through
                // ComposerHelper.updateChangedFlags, and that result, not p2, is what the target
                // receives; most non-skipping branches below repeat this step.
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                (receiver as NavigationNode).renderNode(argument, composer, count)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // The list cast is unchecked, so a wrong element type is not caught here but only
                // where the list is used.
                val consentItems = argument as List<Nothing>
                f_2.f(receiver as UiModifier, consentItems, composer, count)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                val handler = argument as Function1<Any?, Unit>
                ModalContent.renderModal(receiver as UiModifier, handler, composer, count)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                OperationBase.renderListItem(receiver as ListItemState, argument as SheetAction, composer, count)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // Kind 4 passes the flags with the lowest bit set straight through, without
                // calling ComposerHelper.updateChangedFlags.
                val count = flags or 1
                PluginHelpers.ThemedContent(receiver as ThemeConfig, argument as ComposableFunction, composer, count)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                val step = argument as MicrodepositVerificationMethod
                DialogContent.DialogMicrodeposit(receiver as String, step, composer, count)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                Descriptors.renderDescriptor(receiver as String, argument as NetworkingInput, composer, count)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // Here flags is not the changed mask: it is renderPage's first argument, and the
                // mask sent is derived from 1 alone.
                val count = ComposerHelper.updateChangedFlags(1)
                (receiver as PagerContent).renderPage(flags, argument, composer, count)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                c_2.d(receiver as NetworkingViewState, argument as CardState, composer, count)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                c_2.f(receiver as String, argument as NetworkingInput, composer, count)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // Same split as kind 7: flags is renderCell's first argument and the mask comes
                // from updateChangedFlags(1).
                val count = ComposerHelper.updateChangedFlags(1)
                (receiver as GridContent).renderCell(flags, argument, composer, count)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // Skips when the two lowest bits of changed equal 2 and the composer reports it
                // may skip. This branch masks with 3, where the later skipping branches use 0xB,
                // and it renders with a literal 0 as the changed value.
                if ((changed.toInt() and 3) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    (receiver as ComposableContent).render(flags, argument, composer, 0)
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // The body runs whenever changed has other bits set under 0xB, or when the
                // composer cannot skip.
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    val thumb = SliderComponents.thumbSize(receiver as ThumbSource)
                    // The flags are shifted six bits left and masked to 0x1C00, then 384 is OR-ed
                    // in: for example, flags 0x70 gives 0x1C00, and 0x1C00 or 0x180 gives 0x1D80.
                    SliderComponents.Slider(false, thumb, false, argument as Lambda<*> as Function0<Unit>, composer, ((flags shl 6) and 0x1C00) or 384, 1)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                ListContent.renderItems(receiver as AnnotatedText, argument as List<Nothing>, composer, count)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                BannerContent.renderBanner(receiver as ItemHolder, argument as ComposableFunction, composer, count)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    val buttons = receiver as ButtonBarState
                    // The content function is wrapped in a ThemeSwitchLambda together with the
                    // stored flags, so the inner content is built from the same flags.
                    val inner = ThemeSwitchLambda(argument as ComposableFunction, flags, 9)
                    // The wrapper is handed over through ComposableFactory.composableLambda with a
                    // fixed key and this composer; the constant 48 is passed as the changed value.
                    ButtonScaffold.renderButtons(buttons.buttons, ComposableFactory.composableLambda(181426554, composer, inner), composer, 48)
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    // The holder's value becomes the first argument of the stored composable. The
                    // mask is (flags shr 9) and 0x70, so for example flags 0xE000 gives 0x70.
                    val holder = argument as ProvidedValueHolder
                    (receiver as ComposableFunction).invoke(holder.value, composer, (flags shr 9) and 0x70)
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    // A one-element array holding the value provided from the receiver through
                    // SemanticsFactory.instance.
                    val locals = arrayOf(SemanticsFactory.instance.provides(receiver as LocalSource))
                    // Mask example: flags 0x380000 shifted right 15 gives 0x70, and OR 8 gives
                    // 0x78.
                    ComposerHelper.CompositionLocalProvider(locals, argument as ComposableFunction, composer, ((flags shr 15) and 0x70) or 8)
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // The argument order matches the kind 18 constructor, with the click function
                // before the modifier.
                OperationBase.renderClickableSurface(argument as Function0<Unit>, receiver as UiModifier, composer, count)
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                OperationBase.renderPaymentSheet(receiver as BaseSheetViewModel, argument as UiModifier, composer, count)
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                AppHelpers.EditingPaymentMethod(receiver as ComposeView2, argument as UiModifier, composer, count)
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(1)
                // The changed value derives from 1 only, while flags travels as the trailing
                // argument.
                DialogContent.DialogTitle(receiver as String, argument as UiModifier, composer, count, flags)
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    // Only the holder's position is passed on. Mask example: flags 0x1C00 shifted
                    // right 6 and masked with 0x70 gives 0x70.
                    ScrollContent.render((receiver as ScrollHolder).position, argument as ComposableFunction, composer, (flags shr 6) and 0x70)
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                if ((changed.toInt() and 0xB) == 2 && composer.isSkipping) {
                    composer.skip()
                } else {
                    val host = receiver as NavigationHost
                    val defaults = host.defaults
                    val scaffold = NavigationRoute.scaffoldState
                    val key = CompositionLocals.localKey
                    // This reads a composition local through the composer, so the branch has to
                    // run where that key yields a LocalValueProvider, or the cast fails.
                    val provider = composer.consume(key) as LocalValueProvider
                    // Uses the same six-bit left shift and 0x1C00 mask as kind 12, with 48 OR-ed
                    // in instead of 384; the trailing 0 is passed as given.
                    ScaffoldContent.renderScaffold(defaults, scaffold, provider, argument as ComposableFunction, composer, ((flags shl 6) and 0x1C00) or 48, 0)
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // The list composable receives an untyped two-argument function as its content.
                Descriptors.renderList(receiver as UiModifier, argument as Function2<Any?, Any?, Any?>, composer, count)
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                SliderComponents.SheetContent(receiver as SheetHost, argument as ConsentEventHandler, composer, count)
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // This double cast mirrors the kind 26 constructor: the argument must be a
                // FunctionReferenceImpl, or the first cast throws.
                CheckboxContent.CheckboxRow(receiver as CheckboxState, argument as FunctionReferenceImpl as Function0<Unit>, composer, count)
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                CheckboxContent.CheckboxLabel(receiver as CheckboxState, argument as Function0<Unit>, composer, count)
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // The argument is cast only to an untyped Pair; DialogSection alone decides what
                // its two parts must hold.
                DialogContent.DialogSection(receiver as String, argument as Pair<*, *>, composer, count)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                val count = ComposerHelper.updateChangedFlags(flags or 1)
                // Catch-all branch: any unlisted kind lands here and casts the receiver to
                // SheetModel.
                DialogContent.SheetDialog(receiver as SheetModel, argument as ViewModelActionFunction, composer, count)
                return Unit
            }
        }
    }
}
