// Stands in for the UI toolkit's packed integer offset under another name: the geometry.OffsetValue stand-in.
package unit

typealias OffsetValue = geometry.OffsetValue
