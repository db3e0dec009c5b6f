// Stands in for the payment SDK's theme configuration (invented config.*): its colours.
package config

class ThemeConfig(@JvmField val colors: Ya.b_2)
