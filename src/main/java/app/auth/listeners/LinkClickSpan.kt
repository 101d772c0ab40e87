/*
 * Starts, draws and handles clicks on an inline text link, with the behaviour picked by an integer
 * mode fixed at construction. Modes 0 and 1 draw the text blue with no underline and call select
 * on the RegisterFragment's signupViewModel, with 2 for mode 0 and 3 for mode 1. Every other mode
 * keeps the default drawing and calls onClick on what a() returns, and skips the call when that is
 * null.
 */
package app.auth.listeners

/**
 * The target is kept as Any and cast back in each branch, so the mode must match its type. A
 * RegisterFragment needs mode 0 or 1. The l constructor always uses mode 2, which reaches the else
 * branches.
 */
class LinkClickSpan private constructor(val mode: Int, val target: Any) :
    android.text.style.ClickableSpan() {
    constructor(fragment: features.login_register.ui.fragment.RegisterFragment, mode: Int) : this(mode, fragment)
    constructor(link: androidx.compose.ui.text.l) : this(2, link)

    override fun updateDrawState(ds: android.text.TextPaint) {
        when (mode) {
            0 -> {
                super.updateDrawState(ds)
                ds.color = androidx.core.content.res.ResourcesCompat.getColor(
                    (target as features.login_register.ui.fragment.RegisterFragment).resources,
                    br.talvoria.flamengo.R.color.blue,
                    null
                )
                ds.isUnderlineText = false
            }

            1 -> {
                super.updateDrawState(ds)
                ds.color = androidx.core.content.res.ResourcesCompat.getColor(
                    (target as features.login_register.ui.fragment.RegisterFragment).resources,
                    br.talvoria.flamengo.R.color.blue,
                    null
                )
                ds.isUnderlineText = false
            }

            else -> super.updateDrawState(ds)
        }
    }

    override fun onClick(widget: android.view.View) {
        when (mode) {
            0 -> {
                (target as features.login_register.ui.fragment.RegisterFragment).signupViewModel!!.select(2)
            }

            1 -> {
                (target as features.login_register.ui.fragment.RegisterFragment).signupViewModel!!.select(3)
            }

            else -> {
                ((target as androidx.compose.ui.text.l)).a()?.onClick()
            }
        }
    }
}
