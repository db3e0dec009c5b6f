// Stands in for a model type of the payment SDK (obfuscated x_2): plain.
package com.stripe.android.dordevik.model

class x_2
