// Stands in for payment SDK models (obfuscated Oa names) that composables take.
package Oa

class L1_2

class P_2

class V1

class m1_2
