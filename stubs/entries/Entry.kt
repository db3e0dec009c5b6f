// Stands in for the payment SDK's list entry model (type only).
package entries

class Entry
