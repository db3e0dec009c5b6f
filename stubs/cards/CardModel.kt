// Stands in for the app SDK's card model (type only).
package cards

class CardModel
