package app.menu

/**
 * Zero-argument action shared by several call sites. Kind 0 runs the action when
 * [flag] is set, kind 1 passes the inverted [flag] to a one-argument action, any
 * other kind runs the action when [flag] is clear.
 */
class ActionLambda : () -> Unit {
    val kind: Int
    val flag: Boolean
    val action: Any

    constructor(kind: Int, action: () -> Unit, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.action = action
    }

    constructor(action: (Boolean) -> Unit, flag: Boolean) {
        this.kind = 1
        this.action = action
        this.flag = flag
    }

    override fun invoke() {
        // Kinds other than 0 and 1 run the action when flag is clear. Kind 0 and, say, kind 2 are
        // opposites for the same flag.
        when (kind) {
            0 -> if (flag) {
                (action as () -> Unit)()
            }
            // The inverted flag is passed: flag true calls action(false).
            1 -> (action as (Boolean) -> Unit)(!flag)
            else -> if (!flag) {
                (action as () -> Unit)()
            }
        }
    }
}
