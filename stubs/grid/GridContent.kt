// Stands in for the UI toolkit's lazy-grid item provider under another name (invented grid.*): app.lazylist.GridContent.
package grid

typealias GridContent = app.lazylist.GridContent
