// Stands in for the payment UI's field types under invented names: the trailing icon a field shows (the host hands it in).
package fields

interface TrailingIcon
