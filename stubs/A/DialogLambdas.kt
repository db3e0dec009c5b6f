// Stands in for compiled lambdas of the navigation library's dialog host (obfuscated A names): dismiss and restart.
package A

class g_2(vararg captured: Any?) : Z.RecordedLambda("A.g_2", captured)

class P_2(vararg captured: Any?) : Z.RecordedLambda("A.P_2", captured)
