// Stands in for a payment SDK pane callback (obfuscated Ia.d_2; type only).
package Ia

class d_2
