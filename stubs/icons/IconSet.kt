// Stands in for the payment SDK's icon set (type only).
package icons

class IconSet
