/*
 * A no-argument function object whose result depends on kind: kind 0 calls screen.finish() and
 * returns Unit, and any other kind returns the ClickHandler ViewModel scoped to the screen.
 */
package changepassword.ui

import androidx.lifecycle.ViewModelProvider
import features.profile.ui.screens.ChangePasswordScreen
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import app.viewmodel.ClickHandler

class ChangePasswordLambda(private val kind: Int, private val screen: ChangePasswordScreen) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> invokeSwitch0()
            else -> invokeSwitch1()
        }
    }

    private fun invokeSwitch0() {
        screen.finish()
    }

    private fun invokeSwitch1(): ClickHandler {
        // ViewModelProvider returns the instance already held in the screen's store, so repeated
        // calls share one object; the factory and extras matter only on first creation.
        val instance = ViewModelProvider(screen.viewModelStore, screen.defaultViewModelProviderFactory, screen.defaultViewModelCreationExtras)[ClickHandler::class.java]
        return instance
    }
}
