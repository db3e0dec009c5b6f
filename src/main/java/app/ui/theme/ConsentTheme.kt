/*
 * Names the consent typography type and exposes the local it is read through.
 */
package app.ui.theme

/** The consent screens' typography: the theme's (Ya.d_2), read through its local. */
typealias ConsentTypography = Ya.d_2

@JvmField val localConsentTypography = Ya.f_2.d
