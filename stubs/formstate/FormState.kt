// Stands in for the payment SDK's form arguments and callbacks (types only).
package formstate

class FormArguments

class FormCallbacks
