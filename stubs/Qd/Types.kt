// Stands in for payment SDK types (obfuscated Qd.p0_2, Qd.Q_2) that a composable takes.
package Qd

class p0_2

class Q_2
