// Stand-in for the shrunk Compose UI platform class n0_2 as the app's merged callbacks use it: something a
// disposable effect tells when it leaves the composition.
package androidx.compose.ui.platform

fun interface n0_2 {
    fun dispose()
}
