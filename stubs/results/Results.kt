// Stand-in for a result state and its ready form, which holds the value.
package results

abstract class ResultState

class ReadyState(@JvmField val value: Any?) : ResultState()
