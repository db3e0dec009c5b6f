// Stands in for the payment SDK's institution model (invented model.* names): the institution the picker hands on, its logo at [InstitutionImage.url].
package model

typealias Institution = institutions.SheetAction

class InstitutionImage(@JvmField val url: String?)
