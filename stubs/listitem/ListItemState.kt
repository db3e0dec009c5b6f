// Stands in for a sheet list item's state (invented listitem.*).
package listitem

class ListItemState
