package app.checkout.payment

/** What hosts a sheet's content. */
class SheetHost
