/*
 * Builds actions and view models on demand for a side-menu fragment, with the integer kind
 * choosing which one, and runs that branch again on every invoke. Kinds 0 and 1 navigate away, do
 * nothing unless the fragment is attached, and return Unit. Kind 2 and every other value fetch
 * view models scoped to the hosting activity. Fragments of the same activity therefore share one
 * instance through its ViewModelStore.
 */
package app.sidemenu.callbacks

import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.photo.ImageLoader2
import app.sidemenu.viewmodel.SideMenuViewModel

import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NotificationFragment

import kotlinx.coroutines.launch

import features.profile.ui.activity.ProfileCompatActivity
import features.side_menu.ui.fragments.SideMenuCompatFragment

import material.shape.ResultCallback

import usersession.NotificationViewModel
import usersession.SaveUserFunction

/**
 * Declared to return Any because the branches return either Unit or a view model.
 */
class LazyActionFunction(val fragment: SideMenuCompatFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The isAdded check keeps requireContext from throwing when the fragment is
                // detached.
                if (fragment.isAdded) {
                    ImageLoader2.trackEvent(fragment.requireContext(), 93)
                    fragment.startActivity(Intent(fragment.requireContext(), ProfileCompatActivity::class.java))
                }
                Unit
            }

            1 -> {
                if (fragment.isAdded) {
                    ImageLoader2.trackEvent(fragment.requireContext(), 302)
                    // Throws NullPointerException if userModel is null. Otherwise the notification
                    // count is cleared before the user is saved, so the saved copy carries zero.
                    fragment.userModel!!.notifications = 0
                    val userViewModel = fragment.userViewModel
                    val context = fragment.requireContext()
                    val user = fragment.userModel!!
                    // The save is launched in the view model's coroutine scope, so navigation
                    // below does not wait for it to finish.
                    userViewModel.viewModelScope.launch { SaveUserFunction(userViewModel, context, user).saveUser() }
                    val startMenu = MainActivity.startMenu
                    val notificationFragment = NotificationFragment()
                    // MainActivity.startMenu must be non-null here; if it is null, the save has
                    // already been launched before the exception is thrown.
                    startMenu!!.navigator.show(notificationFragment, "NotificationFragment", "Notifications")
                }
                Unit
            }

            2 -> {
                // Activity-scoped view model under the provider's default key
                val activity = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val extras = activity.defaultViewModelCreationExtras
                val modelClass = SideMenuViewModel::class
                // qualifiedName is null for local and anonymous classes, which makes
                // requireNotNull throw IllegalArgumentException.
                val name = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
                ViewModelProvider(viewModelStore, factory, extras)
                    .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass.java)
            }

            else -> {
                // Same activity-scoped lookup as kind 2, but for NotificationViewModel.
                val activity = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val extras = activity.defaultViewModelCreationExtras
                val modelClass = NotificationViewModel::class
                val name = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
                val viewModel = ViewModelProvider(viewModelStore, factory, extras)
                    .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass.java)
                // The callback is replaced on every invoke, even when the view model instance
                // already existed.
                viewModel.resultCallback = ResultCallback(14)
                viewModel
            }
        }
    }
}
