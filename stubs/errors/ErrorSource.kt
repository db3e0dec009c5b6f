// Stands in for the payment SDK's source of an error shown on a screen (type only).
package errors

class ErrorSource
