// Stands in for a payment SDK pane callback (obfuscated La.b_2; type only).
package La

class b_2
