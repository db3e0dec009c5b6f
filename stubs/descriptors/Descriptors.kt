// Stands in for the payment SDK's descriptor composables under another package (invented descriptors.*): panels.Descriptors.
package descriptors

typealias Descriptors = panels.Descriptors
