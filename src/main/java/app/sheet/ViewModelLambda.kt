package app.sheet

/** A lambda of [kind] over a view model, as the sheet hands it on. */
class ViewModelLambda(@JvmField val viewModel: Any?, @JvmField val kind: Int)
