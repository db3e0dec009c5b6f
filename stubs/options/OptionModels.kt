// Stands in for the app SDK's option group and option list models (types only).
package options

class OptionGroup

class OptionList
