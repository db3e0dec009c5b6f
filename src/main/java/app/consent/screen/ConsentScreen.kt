/*
 * Three composable entry points that pass their arguments unchanged to Composer.record, each keyed
 * by its own function name.
 */
package app.consent.screen

import androidx.compose.runtime.Composer

// The consent screen's composables: each draws its call, and the content it is given, through the composer.

fun renderDoneItem(vararg args: Any?) = Composer.record("renderDoneItem", args)

fun renderFormElements(vararg args: Any?) = Composer.record("renderFormElements", args)

fun renderSection(vararg args: Any?) = Composer.record("renderSection", args)
