// Stands in for the UI toolkit's motion-event interop (invented pointer.* names): the view's touch handler and whether it takes the gesture.
package pointer

enum class DispatchState { Dispatching, NotDispatching }

class TouchInterop(@JvmField val onTouchEvent: (Any?) -> Any?)
