// Stands in for androidx.activity's shrunk executor helper (i_2): b is the runnable waiting to run.
package androidx.activity

class i_2 {
    @JvmField
    var b: Runnable? = null
}
