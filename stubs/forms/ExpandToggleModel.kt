// Stands in for the payment SDK's expandable section model (invented forms.ExpandToggleModel): whether it is expanded.
package forms

class ExpandToggleModel {
    /** A value set only while it still is [expected] (null: always). */
    class Expanded {
        @JvmField var value = false

        fun update(expected: Any?, value: Boolean) {
            if (expected == null || expected == this.value) this.value = value
        }
    }

    @JvmField val expanded = Expanded()
}
