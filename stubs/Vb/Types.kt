// Stands in for a payment SDK type (obfuscated Vb.H_2) that a composable takes.
package Vb

class H_2
