// Stands in for the payment SDK's networking sign-up view state (invented signup.*).
package signup

class NetworkingViewState
