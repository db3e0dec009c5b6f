// Stands in for the payment SDK's component state (type only).
package status

class ComponentState
