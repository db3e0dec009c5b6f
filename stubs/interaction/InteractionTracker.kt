// Stands in for the UI toolkit's MutableInteractionSource (type only).
package interaction

class InteractionTracker
