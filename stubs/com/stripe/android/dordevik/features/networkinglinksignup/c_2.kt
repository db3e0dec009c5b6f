// Stands in for the payment SDK's networking-link sign-up composables under their second package name.
package com.stripe.android.dordevik.features.networkinglinksignup

typealias c_2 = com.stripe.android.financialconnections.features.networkinglinksignup.c_2
