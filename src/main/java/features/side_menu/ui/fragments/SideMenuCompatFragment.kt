/*
 * Shows the side menu, with a header carrying user data and a menu list inside a scroll view.
 * onCreateView binds the views, restores saved scroll offsets and wires the header's clicks.
 * onResume registers LiveData observers on the user and menu view models, then launches loading of
 * the saved user and of the menu. onStop removes those observers again. Scroll offsets are
 * captured on pause and on save. handleMenuItem routes a tapped item by its embed value to an
 * in-app web view, a browser activity, push-bundle handling, ImageLoader2 or an external
 * ACTION_VIEW intent.
 */
package features.side_menu.ui.fragments

import app.sidemenu.callbacks.LazyActionFunction
import app.sidemenu.ui.SideMenuAdapter
import app.ui.UiCallbackAdapter
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import auth.AccountManager
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NavegadorActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import features.side_menu.data.SideMenuItem
import features.side_menu.ui.components.Header
import fragments.LazyLoadFragment
import app.photo.ImageLoader2
import kotlinx.coroutines.launch
import app.auth.AuthLinkHelper
import logging.Logger2
import models.user.UserModel
import screenbindings.FragmentSideMenuBinding
import app.sidemenu.viewmodel.LoadMenuCoroutine
import app.sidemenu.viewmodel.SideMenuViewModel
import usersession.NotificationViewModel
import androidx.viewbinding.ViewBindings as ViewLookup
import app.webview.LinkWebFragment

class SideMenuCompatFragment(
    @JvmField var initialPosition: Int = -1,
    @JvmField var initialOffset: Int = -1
) : LazyLoadFragment() {

    interface PushData {
        fun getPushType(): Int
        fun onPushReceived()
        fun getPushId(): Int
        fun onPushCleared()
    }

    lateinit var binding: FragmentSideMenuBinding

    /**
     * Cleared on every resume.
     */
    var menuAdapter: SideMenuAdapter? = null
    var userModel: UserModel? = null
    /**
     * Last known offsets of the NestedScrollView, captured in onPause and onSaveInstanceState and
     * read back from the saved state in onCreateView.
     */
    var scrollX = 0
    var scrollY = 0

    /**
     * Created on first access through menuViewModel; the getter casts the lazy value on every
     * read.
     */
    private val menuViewModelLazy = lazy(LazyActionFunction(this, 2))

    val menuViewModel: SideMenuViewModel
        get() = menuViewModelLazy.value as SideMenuViewModel

    private val userViewModelLazy = lazy(LazyActionFunction(this, 3))

    val userViewModel: NotificationViewModel
        get() = userViewModelLazy.value as NotificationViewModel

    /**
     * Handed to LoadMenuCoroutine on every resume and holds a reference to this fragment.
     */
    val pushData = SideMenuIndexHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_side_menu, container, false)

        // Fails the same way a generated view binding does when a child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layout = ViewLookup.findChildViewById(view, 2131361909) as LinearLayout? ?: missingView(2131361909)
        val header = ViewLookup.findChildViewById(view, 2131362282) as Header? ?: missingView(2131362282)
        val recyclerView = ViewLookup.findChildViewById(view, 2131362402) as RecyclerView? ?: missingView(2131362402)
        val scrollView = ViewLookup.findChildViewById(view, 2131362699) as NestedScrollView? ?: missingView(2131362699)

        binding = FragmentSideMenuBinding(view as ConstraintLayout, layout, header, recyclerView, scrollView, 13)

        // Only a recreated fragment has saved offsets; a fresh one keeps 0 for both.
        if (savedInstanceState != null) {
            scrollX = savedInstanceState.getInt("ScrollContainerScrollX")
            scrollY = savedInstanceState.getInt("ScrollContainerScrollY")
        }

        (binding.header as Header).setOnUserImageClick { LazyActionFunction(this, 0).invoke() }

        (binding.header as Header).setOnNotificationClick { LazyActionFunction(this, 1).invoke() }

        (binding.header as Header).setUsePlaceholder(true)

        return binding.root as ConstraintLayout
    }

    override fun onPause() {
        super.onPause()

        scrollX = (binding.scrollView as NestedScrollView).scrollX
        scrollY = (binding.scrollView as NestedScrollView).scrollY
    }

    override fun onResume() {
        super.onResume()

        // A resume while not attached to an activity does nothing, so requireContext and
        // requireActivity below cannot throw.
        if (!isAdded)
            return

        menuAdapter = null

        // Observers use the fragment as lifecycle owner and are removed in onStop, and here
        // first, so a resume without a stop does not add a second set.
        userViewModel.userData.removeObservers(this)
        userViewModel.message.removeObservers(this)
        menuViewModel.selectedItem.removeObservers(this)
        menuViewModel.error.removeObservers(this)
        // Both user-data and message observers share handleMessage semantics with the menu error
        // observer below: any string from either source goes through the same handler.
        userViewModel.userData.observe(this, this::handleUserData)
        userViewModel.message.observe(this, this::handleMessage)

        // The context is captured while attached, because requireContext would throw if called
        // after the fragment detaches.
        val context = requireContext()
        // Runs in the view model's scope, so the load continues until that view model is cleared,
        // not only while this view exists.
        userViewModel.viewModelScope.launch {
            userViewModel.loadSavedUser(context)
        }

        menuViewModel.selectedItem
            .observe(this, this::handleSideMenuItems)

        menuViewModel.error
            .observe(this, this::handleMessage)

        val fragmentActivity = requireActivity()
        // The menu is reloaded on every resume, not only on first display.
        menuViewModel.viewModelScope.launch {
            LoadMenuCoroutine(menuViewModel, fragmentActivity, pushData).loadMenu()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reads the live offsets from the view instead of relying on the values stored in onPause.
        scrollX = (binding.scrollView as NestedScrollView).scrollX
        scrollY = (binding.scrollView as NestedScrollView).scrollY

        outState.putInt("ScrollContainerScrollX", scrollX)
        outState.putInt("ScrollContainerScrollY", scrollY)
    }

    override fun onStop() {
        super.onStop()

        // Each removal has its own try so a failure on one LiveData still lets the others be
        // detached; exceptions are ignored.
        try {
            userViewModel.userData.removeObservers(this)
        } catch (e: Exception) {
        }

        try {
            userViewModel.message.removeObservers(this)
        } catch (e: Exception) {
        }

        try {
            menuViewModel.selectedItem.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            menuViewModel.error.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    // The observers' bodies are the bound references' in UiCallbackAdapter: 9 shows the user in
    // the header, 11 builds the banners and the menu list, 12 clears a shown message.
    private fun handleUserData(userModel: Any?) {
        UiCallbackAdapter(1, this, SideMenuCompatFragment::class.java, "handleUserData", "handleUserData(Lmodels/user/UserModel;)V", 0, 9).invoke(userModel)
    }

    private fun handleSideMenuItems(items: Any?) {
        UiCallbackAdapter(1, this, SideMenuCompatFragment::class.java, "handleSideMenuItems", "handleSideMenuItems(Ljava/util/List;)V", 0, 11).invoke(items)
    }

    private fun handleMessage(message: Any?) {
        UiCallbackAdapter(1, this, SideMenuCompatFragment::class.java, "handleMessage", "handleMessage(Ljava/lang/String;)V", 0, 12).invoke(message)
    }

    /**
     * Items are ignored when the fragment is not attached. A null embed, or a value other than 1,
     * 2 or 3, falls through to the external link case.
     */
    fun handleMenuItem(menuItem: SideMenuItem) {
        if (!isAdded)
            return

        // Embed 1 opens the link inside a StartMenuActivity as a LinkWebFragment; any other host
        // gets NavegadorActivity with the link as the "link" extra.
        if (menuItem.embed != null && menuItem.embed == 1) {
            if (requireActivity() is StartMenuActivity) {
                if (menuItem.link != null) {
                    try {
                        val msalApp: IMultipleAccountPublicClientApplication? =
                            AccountManager.application

                        // With a signed-in account, the link is rewritten by AuthLinkHelper;
                        // without one, the item's link is used as is.
                        val userAccount: IAccount? = AccountManager.getCurrentAccount()
                        val startMenuActivity = requireActivity() as? StartMenuActivity
                        var newLink: String? = menuItem.link

                        if (userAccount != null) {
                            newLink = AuthLinkHelper.withAccount(menuItem.link, userAccount)
                        }

                        // The fragment is shown under the tag "WebviewFragment".
                        if (startMenuActivity != null && newLink != null) {
                            startMenuActivity.navigator.show(
                                LinkWebFragment(newLink),
                                "WebviewFragment",
                                null
                            )
                        }
                    } catch (ex: Exception) {
                        // On any failure the log is flushed and the item's unmodified link is
                        // shown instead, if present.
                        Logger2.flush()

                        val startMenuActivity = requireActivity() as? StartMenuActivity
                        if (startMenuActivity != null) {
                            menuItem.link?.let {
                                startMenuActivity.navigator.show(
                                    LinkWebFragment(it),
                                    "WebviewFragment",
                                    null
                                )
                            }
                        }
                    }
                }
            } else {
                val intent = Intent(hostActivity, NavegadorActivity::class.java)
                intent.putExtra("link", menuItem.link)
                requireContext().startActivity(intent)
            }
        } else if (menuItem.embed != null && menuItem.embed == 2) {
            // Embed 2 uses t as a type code, var as an id and link as a url. A missing t becomes
            // "-1", and missing var or link become empty.
            val romoverAnuncioTipo = 28
            val tipoCidString = menuItem.t ?: "-1"
            val idString = menuItem.`var` ?: ""
            val urlString = menuItem.link ?: ""

            // toIntOrNull keeps a non-numeric t from throwing at this check. For example, "28"
            // opens the exit confirmation dialog, while "5" or "abc" go to the push-bundle branch.
            if (tipoCidString.toIntOrNull() == romoverAnuncioTipo) {
                val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                alertDialog.setMessage("Você realmente deseja sair?")
                alertDialog.setPositiveButton(
                    "Sim", DialogClickHandler(this, 7)
                )
                alertDialog.setNegativeButton(
                    "Não", DialogDismissHandler(14)
                )
                alertDialog.show()
            } else {
                if (hostActivity is StartMenuActivity) {
                    // Empty t or var become "-1" before toInt, so both must be numeric or empty.
                    // For example, t "5", var "" and link null give t=5, v=-1, url "".
                    val idCid = if (tipoCidString.isEmpty()) "-1" else tipoCidString
                    val postID = if (idString.isEmpty()) "-1" else idString
                    val bundle = Bundle()
                    bundle.putInt("t", idCid.toInt())
                    bundle.putInt("idPush", 0)
                    bundle.putInt("v", postID.toInt())
                    bundle.putString("url", urlString)

                    (hostActivity as StartMenuActivity).handlePushBundle(bundle)
                } else {
                    val idCid = if (tipoCidString.isEmpty()) "-1" else tipoCidString
                    val postID = if (idString.isEmpty()) "-1" else idString
                    val bundle = Bundle()
                    bundle.putInt("t", idCid.toInt())
                    bundle.putInt("idPush", 0)
                    bundle.putInt("v", postID.toInt())
                    bundle.putString("url", urlString)

                    // Outside StartMenuActivity the bundle goes to the instance held in
                    // MainActivity.startMenu, which must be non-null here.
                    MainActivity.startMenu!!.handlePushBundle(bundle)
                }
            }
        } else if (menuItem.embed != null && menuItem.embed == 3) {
            ImageLoader2.openLink(hostActivity, menuItem.link)
        } else {
            // Only a non-empty link is opened; a null or "" link makes the tap do nothing.
            if (menuItem.link != null && menuItem.link != "")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(menuItem.link!!)))
        }
    }
}
