// Stands in for the payment SDK's form field model (type only).
package forms

class FormField
