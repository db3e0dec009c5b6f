// Stands in for the compat activity (obfuscated l.j_2): the platform activity.
package l

typealias j_2 = android.app.Activity
