package app.ui.common

/** The default animation spec of the offset lambdas. */
object Defaults {
    @JvmField val spec: anim.SpecProvider = anim.SpringSpec(1f, 1500f)
}

/** The text field's selection manager under the name the text-field lambdas give it. */
typealias ItemHolder = selection.ItemHolder
