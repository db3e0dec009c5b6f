// Stands in for the wallet SDK's button options (obfuscated U9.l_2).
package U9

open class l_2
