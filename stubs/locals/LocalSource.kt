// Stands in for a value provided to a composition local (invented locals.*).
package locals

class LocalSource
