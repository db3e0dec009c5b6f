// Stands in for the payment SDK's card-number view model (obfuscated k0_2: its flow [c]) and the block that collects the flow into the field's [CardNumberEditText.c0].
package com.stripe.android.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class k0_2 {
    @JvmField val c = MutableStateFlow<Any?>(null)
}

class e0_2(private val owner: Any?, private val flow: Flow<*>, completion: Any?, private val field: CardNumberEditText) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { field.c0 = it }
}
