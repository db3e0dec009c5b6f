// Stands in for the payment SDK's 3DS2 transaction arguments (invented transaction.*): the intent's client secret.
package transaction

class TransactionArgs(@JvmField val clientSecret: String)
