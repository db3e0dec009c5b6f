// Stands in for the UI toolkit's pointer-interop filter state (invented touch.*): whether the view takes the gesture.
package touch

class TouchFilterState {
    @JvmField var dispatchState: pointer.DispatchState? = null
}
