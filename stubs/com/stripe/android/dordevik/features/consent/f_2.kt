// Stands in for the payment SDK's consent composables under their second package name.
package com.stripe.android.dordevik.features.consent

typealias f_2 = com.stripe.android.financialconnections.features.consent.f_2
