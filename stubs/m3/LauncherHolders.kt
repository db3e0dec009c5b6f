// Stands in for the holder of a host activity launcher (obfuscated m3.c_2).
package m3

class c_2 {
    @JvmField var a: i.h_2? = null
}
