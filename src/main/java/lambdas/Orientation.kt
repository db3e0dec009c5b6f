package lambdas

/** The direction of a scrollable or draggable axis. */
enum class Orientation { Vertical, Horizontal }
