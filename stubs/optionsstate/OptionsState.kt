// Stands in for the payment SDK's payment options state (type only).
package optionsstate

class OptionsState
