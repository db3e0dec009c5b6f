// Stands in for the app SDK's spacing values (type only).
package spacing

class Spacing
