// Stands in for the payment SDK's dialog close callback (type only).
package dialogcallbacks

class DialogCloseCallback
