// Stands in for the UI toolkit's bring-into-view requester (obfuscated K.c_2): type only.
package K

class c_2
