// Stands in for a payment SDK type (obfuscated Ha.r_2) that a composable takes.
package Ha

class r_2
