// Stands in for the payment SDK's screen content (invented screen.Content): a plain type.
package screen

class Content
