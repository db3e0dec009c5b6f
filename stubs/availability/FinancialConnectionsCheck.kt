// Stand-in for the payment SDK's check that its bank-account (financial connections) module is there.
package availability

class FinancialConnectionsCheck
