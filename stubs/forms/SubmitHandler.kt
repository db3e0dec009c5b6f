// Stands in for the payment SDK's form submit handler (invented forms.SubmitHandler): a plain type.
package forms

class SubmitHandler
