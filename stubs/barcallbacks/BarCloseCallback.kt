// Stands in for the payment SDK's top bar close callback (type only).
package barcallbacks

class BarCloseCallback
