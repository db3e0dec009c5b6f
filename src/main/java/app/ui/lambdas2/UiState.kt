/*
 * Gathers the state objects the sheet's dispatch lambdas use: a mappable upstream flow, the
 * sheet's density, small mapping functions, an entry collector, a theme's typography, and the
 * locals that provide content colour and text style. Sizes in Typography are built with sp, using
 * the same unit-and-float-bits packing as other text sizes.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import app.runtime.ComposableContent
import app.text.SpanStyle
import app.text.TextStyle
import app.unit.Density
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A flow that the dispatch lambdas map; [mapTo] gives the flow of [transform]'s results. */
class Upstream(@JvmField val flow: Flow<Any?>) {
    /**
     * map is cold: transform runs once per value, and only while the returned flow is being
     * collected.
     */
    fun mapTo(transform: (Any?) -> Any?): Flow<Any?> = flow.map { transform(it) }
}

class StateFlow(@JvmField val upstream: Upstream)

/** A sheet: the flow of its values, and the density it is measured with. */
class SheetState(@JvmField val upstream: Upstream) {
    @JvmField var density: Density? = null
}

object IdentityFn {
    @JvmField val instance: (Any?) -> Any? = { it }
}

/** Whether a value is present. */
object MappingFn {
    /**
     * Gives true for any non-null value and false for null.
     */
    @JvmField val instance: (Any?) -> Any? = { it != null }
}

/** Supplies a file, such as the one DispatchLambda2 case 4 builds. */
class FileSupplier(private val supply: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = supply()
}

/** Matches the entries from [first] to [last]. */
class EntryFilter(val first: Int, val last: Int) : (Int) -> Boolean {
    /**
     * Inclusive at both ends; when first is greater than last it matches nothing.
     */
    override fun invoke(entry: Int) = entry in first..last
}

/** A collector of [items] while [current] is set, attached to a dispatcher through [subscription]. */
class CollectorState(@JvmField var current: Any?, @JvmField val items: Items, @JvmField var subscription: Subscription?) {
    class Items(values: Collection<Int>) {
        /**
         * Copies the given values, so dropping entries leaves the caller's collection as it was.
         */
        @JvmField val values = ArrayList(values)

        /** Drops the entries that [filter] matches. */
        fun t(filter: EntryFilter) {
            // Removes every match, duplicates included.
            values.removeAll { filter(it) }
        }
    }

    class Subscription(@JvmField var dispatcher: Dispatcher?)

    class Dispatcher {
        @JvmField val subscriptions = HashSet<Subscription>()

        /**
         * Clears the back link as well, so a repeated detach simply finds nothing to remove.
         */
        fun detach(subscription: Subscription, cause: Throwable?) {
            subscriptions.remove(subscription)
            subscription.dispatcher = null
        }
    }
}

/** The text styles of a theme; sizes in sp. */
class Typography(
    @JvmField val subtitle1: TextStyle = TextStyle(SpanStyle(fontSize = sp(16f))),
    @JvmField val caption: TextStyle = TextStyle(SpanStyle(fontSize = sp(12f)))
)

/**
 * Unit 1 goes above the masked float bits; 16f gives 0x1_41800000 and 12f gives 0x1_41400000.
 */
private fun sp(value: Float) = (1L shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

object TypographyLocals {
    @JvmField val localTypography = Z.n1_2 { Typography() }
}

object TextStyleProviders {
    /** The content colour (packed) and the text style that content reads. */
    @JvmField val localContentColor = Z.n1_2 { 0xFF000000L shl 32 }
    @JvmField val localTextStyle = Z.n1_2 { TextStyle() }

    /** Composes [content] with [color] as its content colour and [style] as its text style. */
    @JvmStatic
    fun provideContentColorTextStyle(color: Long, style: TextStyle, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        composer.provide(arrayOf(localContentColor.a(color), localTextStyle.a(style))) { content(composer, (changed shr 6) and 0xe) }
    }
}
