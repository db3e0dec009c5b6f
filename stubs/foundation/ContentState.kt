// Stands in for the UI toolkit's state of a screen's scrolling content (invented foundation.* name): type only.
package foundation

class ContentState
