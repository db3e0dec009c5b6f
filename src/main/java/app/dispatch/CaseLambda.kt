package app.dispatch

/** A lambda of [kind] over a view model and the application, as the sheet hands it on. */
class CaseLambda(@JvmField val kind: Int, @JvmField val viewModel: Any?, @JvmField val application: Any?)
