// Stands in for the payment SDK's networking card state (invented networking.CardState).
package networking

class CardState
