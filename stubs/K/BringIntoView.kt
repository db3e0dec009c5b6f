// Stands in for the UI toolkit's bring-into-view requester (obfuscated K.c_2); with no scroll container behind it, it counts its requests.
package K

class c_2 {
    @JvmField var requests = 0

    suspend fun a() {
        requests++
    }
}
