// Stands in for the payment SDK's dialog model (type only).
package model

class DialogModel
