// Stands in for the payment UI's field types under invented names: the trailing icon a field shows (the host hands it in), and form-field states.
package fields

interface TrailingIcon

class InputFieldState

class ActionState

class FieldKeys

class ValidationState
