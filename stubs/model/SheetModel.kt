// Stands in for the payment SDK's sheet model (invented model.SheetModel).
package model

class SheetModel
