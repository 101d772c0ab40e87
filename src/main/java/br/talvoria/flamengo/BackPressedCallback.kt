package br.talvoria.flamengo

import androidx.activity.OnBackPressedCallback

/**
 * Back in the start menu: the shown fragment may handle it first ([StartMenuActivity.OnBackPressed]: false when
 * it did); else the menu goes back to the fragment shown before, and with none left it asks before leaving.
 */
class BackPressedCallback(val activity: StartMenuActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val current = activity.navigator.c
        if (current is StartMenuActivity.OnBackPressed && !current.handleBack()) {
            return
        }
        if (!activity.navigator.j()) {
            activity.showErrorDialog()
        }
    }
}
