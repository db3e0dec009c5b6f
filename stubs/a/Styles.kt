// Stands in for the search bar's style under an obfuscated name (a.a_2): the app.search.Kind class.
package a

typealias a_2 = app.search.Kind
