// Stands in for the payment SDK's text input controller (type only).
package inputs

class InputController
