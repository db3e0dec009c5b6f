// Stands in for a banner's item holder (invented banner.*).
package banner

class ItemHolder
