// Stands in for a channel result helper (obfuscated Pd.q_2): [a] gives the value, or null when there is none.
package Pd

import kotlinx.coroutines.channels.ChannelResult

object q_2 {
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
