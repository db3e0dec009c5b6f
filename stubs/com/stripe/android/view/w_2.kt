// Stands in for the payment SDK's activity-starter host (obfuscated w_2).
package com.stripe.android.view

class w_2
