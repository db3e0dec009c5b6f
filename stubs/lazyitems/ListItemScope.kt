// Stands in for the UI toolkit's lazy-list item scope (invented lazyitems.ListItemScope): a plain type.
package lazyitems

class ListItemScope
