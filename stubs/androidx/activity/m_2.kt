// Stands in for androidx.activity's shrunk one-shot reporter (m_2): a runs its action once.
package androidx.activity

class m_2(@JvmField val action: Runnable) {
    @JvmField
    var done = false

    companion object {
        @JvmStatic
        fun a(reporter: m_2) {
            if (!reporter.done) {
                reporter.done = true
                reporter.action.run()
            }
        }
    }
}
