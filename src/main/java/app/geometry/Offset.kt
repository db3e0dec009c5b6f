package app.geometry

/** A packed float offset under the name the dispatch lambda gives it. */
typealias Offset = PackedOffset
