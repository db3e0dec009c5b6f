// Stands in for the UI toolkit's graphics layer under an invented name.
package layers

class DrawLayer
