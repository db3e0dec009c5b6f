// Stands in for the payment SDK's form change: the new method's details once the form's fields are complete.
package forms

import paymentmethod.CreateParams

class FormEvent(@JvmField val params: CreateParams?)
