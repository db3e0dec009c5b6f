// Stands in for the payment SDK's form model (type only).
package formmodel

class FormModel
