// Stands in for okio's shrunk watchdog thread (D3.d_2): it waits for the next timed-out node of the timeout
// queue (q9.e) and tells it, and quits once the queue stayed empty for the idle time.
package D3

import app.util2.AppHelpers

class d_2(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var expired: q9.e?
                q9.e.h.lock()
                try {
                    expired = AppHelpers.awaitTimeout()
                    if (expired === q9.e.l) {
                        q9.e.l = null
                        return
                    }
                } finally {
                    q9.e.h.unlock()
                }
                expired?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
