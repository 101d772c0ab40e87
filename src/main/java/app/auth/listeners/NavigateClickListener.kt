/*
 * Maps a mode to a destination: 0 and 1 open registerPhone, 2 opens recPhone, and 3 and every
 * higher or other value open loginPhone. Mode 1 and any mode outside 0 to 3 also pass a Bundle
 * with showLogo true, while 0, 2 and 3 pass no arguments.
 */
package app.auth.listeners

class NavigateClickListener(
    val navigator: androidx.navigation.NavController,
    val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> navigator.navigate(br.talvoria.flamengo.R.id.registerPhone, null)
            1 -> {
                val b = android.os.Bundle()
                b.putBoolean("showLogo", true)
                navigator.navigate(br.talvoria.flamengo.R.id.registerPhone, b)
            }

            2 -> navigator.navigate(br.talvoria.flamengo.R.id.recPhone, null)
            3 -> navigator.navigate(br.talvoria.flamengo.R.id.loginPhone, null)
            else -> {
                val b = android.os.Bundle()
                b.putBoolean("showLogo", true)
                navigator.navigate(br.talvoria.flamengo.R.id.loginPhone, b)
            }
        }
    }
}
