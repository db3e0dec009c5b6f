// Stands in for payment SDK types (obfuscated Va names): an image loader and a text resolved at draw time.
package Va

interface t_2

interface u_2

/** A pane model (type only). */
class r_2

/** The native activity's root content: records its activity. */
class n_2(activity: Any?) : Z.RecordedLambda("Va.n_2", arrayOf(activity), 2)
