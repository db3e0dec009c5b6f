package app.coroutines

/** The coroutine launcher under the name the dispatch lambdas give it. */
typealias Coroutines = Nd.M_2
