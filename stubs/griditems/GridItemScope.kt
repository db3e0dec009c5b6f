// Stands in for the UI toolkit's lazy-grid item scope (invented griditems.GridItemScope): a plain type.
package griditems

class GridItemScope
