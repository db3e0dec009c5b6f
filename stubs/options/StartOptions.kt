// Stands in for the payment SDK's start options of an activity (invented options.StartOptions).
package options

class StartOptions
