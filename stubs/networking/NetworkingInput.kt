// Stands in for a payment SDK networking sign-up input under an invented name: a SAM type that adapted function references are handed as.
package networking

interface NetworkingInput
