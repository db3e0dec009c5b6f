package app.unit

/** The toolkit's density under the name the sheet lambdas give it. */
typealias Density = h1.e_2
