// Stands in for the UI toolkit's sheet values under another name: the S.b1_2 stand-in.
package sheet

typealias SheetValue = S.b1_2
