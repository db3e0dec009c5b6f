package app.geometry

/** A packed float offset. */
typealias Offset = r0.b_2
