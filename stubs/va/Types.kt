// Stands in for a payment SDK model (obfuscated va.g_2) that a composable takes.
package va

class g_2
