// Stands in for the payment SDK's next-action parsers (obfuscated qb names): the switch map of action types and a parser per kind.
package qb

import com.stripe.android.model.StripeIntent
import org.json.JSONObject

object c_2 {
    /** The case of each next-action type, by ordinal: 1, 2, ... in declaration order. */
    @JvmField
    val `$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType` = (1..StripeIntent.NextActionType.values().size).toList().toIntArray()
}

/** The parser of next-action [kind]: reads the fields of its JSON block. */
class a_2(private val kind: Int) : ea.b_2 {
    override fun p(json: JSONObject): Any = pb.s2_2(kind, json.keys().asSequence().associateWith { json.opt(it) })
}
