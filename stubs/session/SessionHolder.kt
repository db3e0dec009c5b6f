// Stands in for the UI toolkit's selection adjustment handed to a selection update (type only).
package session

class SessionHolder
