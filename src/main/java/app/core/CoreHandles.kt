package app.core

import kotlinx.coroutines.DisposableHandle

/** Holds the [handle] of a registration to dispose of. */
class Disposable(@JvmField val handle: DisposableHandle?)

/** The keyboard controller under the name the dispatch lambdas give it. */
typealias KeyboardHandle = platform.KeyboardControllerImpl
