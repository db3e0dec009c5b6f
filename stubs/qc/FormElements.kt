// Stands in for the payment SDK's form element (obfuscated qc names): its label and enabled flows, and its content lambda.
package qc

import kotlinx.coroutines.flow.Flow

/** A form element: the label flow is `c.c.r` (a yc.P_2 or null), [d] the enabled flow. */
class P_2(label: Flow<Any?>, @JvmField val d: Flow<Any?>) {
    class Field(@JvmField val r: Flow<Any?>)

    class Controller(@JvmField val c: Field)

    @JvmField val c = Controller(Field(label))
}

/** The element's content (element first) and its restart lambda (flag first). */
class Q_2 private constructor(captured: Array<Any?>) : Z.RecordedLambda("qc.Q_2", captured) {
    constructor(element: P_2, threeDS: Boolean, extra: yc.V?, changed: Int) : this(arrayOf(element, threeDS, extra, changed))
    constructor(threeDS: Boolean, element: P_2, extra: yc.V?, changed: Int) : this(arrayOf(threeDS, element, extra, changed))
}
