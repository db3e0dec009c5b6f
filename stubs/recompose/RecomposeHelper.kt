// Stands in for the UI toolkit's inlined layout-emit helpers under another name: the x.H_2 stand-in.
package recompose

typealias RecomposeHelper = x.H_2
