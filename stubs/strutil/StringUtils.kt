// Stands in for an outlined string-building helper under an invented name: the jc.f_2 stand-in.
package strutil

typealias StringUtils = jc.f_2
