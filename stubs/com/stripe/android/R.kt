// Stands in for the payment SDK's resource ids: the shipping form's layout and views, fixed in res/values/public.xml.
package com.stripe.android

/**
 * These ids are compile-time constants, whereas a library's generated R holds non-final fields
 * whose values the app build assigns.
 */
object R {
    object layout {
        const val stripe_shipping_info_widget_content = 0x7f0c0001
    }

    object id {
        const val billing_address_country_input_layout = 0x7f080101
        const val billing_address_name_edit_text = 0x7f080102
        const val billing_address_address_edit_text = 0x7f080103
        const val billing_address_address_line_2_edit_text = 0x7f080104
        const val billing_address_city_edit_text = 0x7f080105
        const val billing_address_state_edit_text = 0x7f080106
        const val billing_address_postal_code_edit_text = 0x7f080107
        const val billing_address_phone_edit_text = 0x7f080108
        const val billing_address_name_text_input_layout = 0x7f080109
        const val billing_address_address_text_input_layout = 0x7f08010a
        const val billing_address_address_line_2_text_input_layout = 0x7f08010b
        const val billing_address_city_text_input_layout = 0x7f08010c
        const val billing_address_state_text_input_layout = 0x7f08010d
        const val billing_address_postal_code_text_input_layout = 0x7f08010e
        const val billing_address_phone_text_input_layout = 0x7f08010f
    }
}
