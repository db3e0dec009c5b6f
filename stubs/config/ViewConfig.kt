// Stands in for the payment SDK's field-section configuration (invented config.ViewConfig): a plain type.
package config

class ViewConfig
