// Stands in for the UI toolkit's lazy layout: item content factory, item measure scope, saveable-state wrapper (invented lazylayout.* names).
package lazylayout

class ItemContentFactory

/** The scope an item measure runs in: the [factory] of item content over the subcompose [scope]. */
class ItemMeasureScope(@JvmField val factory: ItemContentFactory, @JvmField val scope: layout.SubcomposeScope)

/** A saveable-state holder of lazy items; [holderState] holds the holder it hands its work on to. */
class SaveableWrapper {
    @JvmField val holderState = composestate.MutableValueState<Any?>(null)
}
