// Stands in for a payment SDK pane state (obfuscated l4.b_2).
package l4

interface b_2
