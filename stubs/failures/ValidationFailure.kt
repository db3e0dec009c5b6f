// Stand-in for the failure that an argument check throws.
package failures

class ValidationFailure(message: String) : IllegalArgumentException(message)
