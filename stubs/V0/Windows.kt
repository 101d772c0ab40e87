// Stand-in for Compose UI's shrunk popup and dialog window views (V0.t_2 PopupLayout, V0.z_2 DialogLayout):
// both are compose views whose content (a) composes in place: the popup is popup.PopupLayout, and the one
// ComposeView stand-in serves the dialog.
package V0

typealias t_2 = popup.PopupLayout
typealias z_2 = androidx.compose.ui.platform.ComposeView
