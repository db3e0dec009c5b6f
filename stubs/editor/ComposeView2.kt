// Stands in for the payment SDK's payment method under another name (invented editor.*): paymentmethod.ComposeView2.
package editor

typealias ComposeView2 = paymentmethod.ComposeView2
