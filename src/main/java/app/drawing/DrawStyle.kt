package app.drawing

/** How text is drawn (fill or stroke). */
class DrawStyle
