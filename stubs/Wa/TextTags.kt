// Stands in for the payment SDK's annotated-text tags (obfuscated Wa.k_2).
package Wa

enum class k_2 { CLICKABLE }
