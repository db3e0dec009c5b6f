// Stands in for a payment SDK networking sign-up input under an invented name.
package networking

class NetworkingInput
