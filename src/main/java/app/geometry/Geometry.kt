package app.geometry

/** A rectangle of floats: the r0.c_2 stand-in. */
typealias Bounds = r0.c_2

/** A packed float offset (x high, y low): the r0.b_2 stand-in. */
typealias PackedOffset = r0.b_2
