// Stands in for the services SDK's loader thread (obfuscated q6.e_2): a daemon thread that only waits, so its context class loader stays reachable.
package q6

class e_2(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
