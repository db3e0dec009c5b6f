// Stands in for the material library's text input layout (an AAR): a plain vertical layout around its field.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet

/**
 * Orientation stays horizontal here; TextInputLayout makes itself vertical.
 */
open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.LinearLayout(context, attrs)
