// Stands in for the payment SDK's link step-up verification state.
package com.stripe.android.financialconnections.features.linkstepupverification

class LinkStepUpVerificationState
