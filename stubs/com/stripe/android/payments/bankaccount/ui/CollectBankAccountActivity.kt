// Stands in for the payment SDK's bank-account collection activity: a plain activity.
package com.stripe.android.payments.bankaccount.ui

open class CollectBankAccountActivity : androidx.activity.ComponentActivity()
