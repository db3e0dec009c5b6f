// Stands in for a payment SDK pane callback (obfuscated networkinglinkloginwarmup.a_2; type only).
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

class a_2
