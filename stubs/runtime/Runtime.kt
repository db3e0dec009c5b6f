// Stands in for the UI toolkit's runtime under invented runtime.* names: each is another name of a Z or composestate stand-in.
package runtime

typealias ComposerDefaults = Z.m
typealias EmptyValue = Z.k0_2
typealias NodeUpdater = Z.S0_2
typealias RuntimeFunctions = Z.B_2
typealias RuntimeHelpers = Z.B_2
typealias ChangedFlags = Z.B_2
typealias LocalKey = Z.n1_2
typealias LocalValueMap = Map<Any?, Any?>
typealias EffectScope = Z.O_2
typealias ValueState = composestate.ValueState
typealias MutableValue = composestate.MutableValueState<Any?>
