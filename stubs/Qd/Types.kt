// Stands in for payment SDK types (obfuscated Qd.p0_2, Qd.Q_2) that a composable takes, and a flow (Qd.i_2).
package Qd

class p0_2

class Q_2

/** A flow of values. */
typealias i_2 = kotlinx.coroutines.flow.Flow<*>
