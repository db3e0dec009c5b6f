package app.text

/** A text range, packed: start in the high 32 bits, end in the low. */
typealias TextRange = V0.N_2

/** The text range factory under the name the text-field lambdas give it. */
typealias TextRangeFactory = V0.F_2
