// Stands in for the UI toolkit's key event: the Android event it wraps.
package keyinput

import android.view.KeyEvent

class KeyEventHolder(@JvmField val event: KeyEvent)
