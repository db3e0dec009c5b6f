// Stands in for the payment SDK's networking-link sign-up close callback (obfuscated b_2, type only).
package com.stripe.android.financialconnections.features.networkinglinksignup

class b_2
