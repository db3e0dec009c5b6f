// Stands in for the payment SDK's text style spec (type only).
package styling

class StyleSpec
