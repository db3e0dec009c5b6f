package app.core

import android.view.Window

/** The action bar that a toolbar stands for: item clicks go to the window's callback. */
class ToolbarActionController(@JvmField val windowCallback: WindowCallbackWrapper)

/** Wraps the window's callback; [delegate] is the callback it was made around. */
class WindowCallbackWrapper(@JvmField val delegate: Window.Callback)
