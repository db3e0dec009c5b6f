package app.geometry

/** A rectangle of floats. */
typealias Bounds = r0.c_2

/** A packed float offset (x high, y low). */
typealias PackedOffset = r0.b_2
