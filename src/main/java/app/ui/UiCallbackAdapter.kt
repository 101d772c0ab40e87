/*
 * Routes one callback argument to one of several screen updates, chosen by the integer kind, with
 * the bound receiver cast to the screen object each branch works on. Kinds 0 to 13 each have their
 * own branch, and any other value falls to the last branch. Kind 0 turns a hardware key event into
 * text input or an editing command. Kind 5 moves focus between views. The remaining branches
 * observe user, list, flag, message and URL values for the badges, profile, side menu and web
 * screens. Most branches ignore a null argument and return Unit, but kinds 0 and 5 return a
 * Boolean that says whether the event was handled.
 */
package app.ui

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.twitter.sdk.android.core.e

import data.BadgeData

import features.badges.ui.activity.BadgesCompatActivity
import features.profile.ui.activity.ProfileCompatActivity
import features.side_menu.data.SideMenuItem
import features.side_menu.data.SideMenuItemState
import features.side_menu.ui.components.Header
import features.side_menu.ui.fragments.SideMenuCompatFragment

import models.user.UserModel

import auth.AccountManager
import app.auth.callbacks.DialogDismissHandler
import app.adapter.MultiTypeAdapter
import app.adapter.DispatchingClickListener
import app.editing.CommitTextCommand
import app.editing.EditorValue
import app.focus.FocusMove
import app.focus.FocusUtils
import app.graphics.RectConversions
import input.keyevent.KeyEventWrapper as KeyEventHolder
import app.keyinput.KeyInputUtils
import app.photo.ImageLoader2
import app.sidemenu.callbacks.DispatchRunnable
import app.sidemenu.ui.SideMenuAdapter
import app.util.AppHelper
import bralerex.BadgesClickListener
import bralerex.BadgesCompatAction
import bralerex.BadgesCompatDialogAction
import app.auth.AuthLinkHelper
import viewmodels.LinkViewModel
import app.webview.FullscreenChromeClient
import app.feed.PageWebViewClient
import app.webview.MainWebFragment

/**
 * Bound function reference that forwards its argument to one of several UI callbacks,
 * chosen by [kind].
 */
class UiCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    /**
     * The receiver is the object bound when the reference was built, and p1 is cast to whatever
     * the selected branch expects. If a kind is paired with an argument or receiver of another
     * type, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
        // Works on the Android KeyEvent wrapped inside the holder, because both the action and the
        // unicode character are read from it.
        val keyEvent = (p1 as KeyEventHolder).nativeEvent
        val textFieldState = receiver as TextFieldKeyHandler
        // A text command is built only for key-down events (action 0) whose unicode char is not an
        // ISO control character. Keys that have no character report 0, which counts as a control
        // character, so keys such as arrows or delete skip this path and go to the key mapping
        // below.
        val command: CommitTextCommand? =
            if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val accentedCodePointProcessor = textFieldState.accentedCodePointProcessor
                val unicodeChar = keyEvent.unicodeChar
                // Stays null for a dead key, so nothing is committed until the next character
                // arrives.
                val code: Int?
                if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                    // Dead key: remember the accent and wait for the character it applies to
                    accentedCodePointProcessor.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    code = null
                } else {
                    // A stored accent is cleared before combining, so it applies to exactly one
                    // following character whether or not the two combine.
                    val pendingAccent = accentedCodePointProcessor.pendingAccent
                    if (pendingAccent != null) {
                        accentedCodePointProcessor.pendingAccent = null
                        // getDeadChar returns 0 when the accent and the character do not combine.
                        // In that case the plain character is committed and the accent is dropped.
                        // For example, a grave accent followed by 'e' commits 'è'.
                        val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                        code = if (combined == 0) unicodeChar else combined
                    } else {
                        code = unicodeChar
                    }
                }
                if (code != null) {
                    // appendCodePoint builds a two-char surrogate pair for code points above
                    // 0xFFFF, so characters outside the basic plane are committed whole.
                    CommitTextCommand(StringBuilder().appendCodePoint(code).toString(), 1)
                } else {
                    null
                }
            } else {
                null
            }
        val textFieldScrollerPosition = textFieldState.scrollerPosition
        val isTextFieldFocusedState = textFieldState.isFocused
        var handled = false
        if (command != null) {
            // Typed text is applied only while the field is focused. Otherwise handled stays
            // false, so the key event is left to other handlers.
            if (isTextFieldFocusedState) {
                textFieldState.applyCommands(KeyInputUtils.commandListOf(command))
                textFieldScrollerPosition.a = null
                handled = true
            }
        } else if (AppHelper.sameInt(KeyInputUtils.keyEventTypeOf(keyEvent), 2)) {
            // A result of 0 means the mapping has no command for this key event, and the event is
            // reported as not handled.
            val keyCommand = textFieldState.keyMapping.commandFor(keyEvent)
            if (keyCommand != 0) {
                // Commands that change the text only run while the field is editable
                val editsText = when (keyCommand) {
                    // For example, command 20 falls in 18 to 25 and so needs focus, while command
                    // 30 runs even without focus. Any value outside 1 to 48 throws.
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> false
                    18, 19, 20, 21, 22, 23, 24, 25 -> true
                    26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> false
                    44, 45, 46, 47, 48 -> true
                    else -> throw NullPointerException()
                }
                // Commands that leave the text alone, such as the 1 to 17 and 26 to 43 groups, run
                // regardless of focus.
                if (!editsText || isTextFieldFocusedState) {
                    // Starts as true and is passed to the action. Whatever value it holds after
                    // the action runs becomes this branch's result, so the action can report the
                    // key as not consumed.
                    val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                    consumed.element = true
                    val action = KeyCommandAction(keyCommand, textFieldState, consumed)
                    val layoutResult = textFieldState.state.layoutResult()
                    val value = textFieldState.value
                    val offsetMapping = textFieldState.offsetMapping
                    // The builder is seeded with the current value, the offset mapping, the
                    // current layout result and the scroller position, and the action then works
                    // on it.
                    val builder = androidx.compose.foundation.text.selection.E_2(value, offsetMapping, layoutResult, textFieldScrollerPosition)
                    val textBefore = builder.g
                    action.invoke(builder)
                    // onValueChange fires only when the selection or text differs, so a command
                    // that changes nothing emits no new value.
                    if (!androidx.compose.ui.text.I_2.a(builder.f, value.selection) || textBefore != value.text) {
                        textFieldState.onValueChange.invoke(EditorValue.copyWith(value, textBefore, builder.f, 4))
                    }
                    val a11yAnchorInfoController = textFieldState.a11yAnchorInfoController
                    if (a11yAnchorInfoController != null) {
                        // The controller is marked dirty after every command that ran, whether or
                        // not the value changed.
                        a11yAnchorInfoController.isDirty = true
                    }
                    handled = consumed.element
                }
            }
        }
        // true tells the caller that the key was consumed. It stays false when no command applied,
        // or when an editing command arrived without focus.
        handled
            }
            1 -> {
        // Fills the badges header from the user. A null user leaves the header as it is.
        val userModel = p1 as UserModel?
        val badgesCompatActivity = receiver as BadgesCompatActivity
        if (userModel != null) {
            badgesCompatActivity.binding.userName.setText(userModel.nome)
            // A missing level text is shown as an empty string rather than "null".
            badgesCompatActivity.binding.userLevel.setText(userModel.userLevelText ?: "")
            badgesCompatActivity.binding.coinsText.setText(userModel.moedas.toString())
            // The click listener is set again on each emission, and the new listener replaces the
            // old one.
            badgesCompatActivity.binding.coinsButton.setOnClickListener(BadgesClickListener(badgesCompatActivity, 0))
            val userImageView = badgesCompatActivity.binding.userImage as view.CustomUserImage
            userImageView.setUserImage(userModel.img)
            userImageView.setUserName(userModel.nome)
            userImageView.setUsePlaceholder(true)
            // The image view shows initials at size 28 when the placeholder is used instead of a
            // picture.
            userImageView.setInitialsSize(28.0f)
            userImageView.refresh()
            userImageView.invalidate()
        }
        Unit
            }
            2 -> {
        // Receives a page of badges. The first non-null list creates the adapter, and later lists
        // are appended to it.
        val list = p1 as List<*>?
        val badgesCompatActivity = receiver as BadgesCompatActivity
        if (list != null) {
            // The viewModelFactory field holds the adapter here. While it is null, no page has
            // been shown yet.
            val adapter = badgesCompatActivity.viewModelFactory
            if (adapter == null) {
                val badges = (list as Collection<BadgeData>).toTypedArray()
                // Copies the badges into a new ArrayList, so the adapter does not share the
                // incoming list.
                val arrayList = arrayListOf(*badges)
                val h_ = BadgesCompatDialogAction(badgesCompatActivity, 0)
                val g_ = BadgesCompatAction(badgesCompatActivity, 2)
                val compatAdapterValue = MultiTypeAdapter(arrayList, h_, g_, 0)
                badgesCompatActivity.viewModelFactory = compatAdapterValue
                badgesCompatActivity.binding.badgesList.setAdapter(compatAdapterValue)
                // The grid shows four badges per row.
                badgesCompatActivity.binding.badgesList.setLayoutManager(GridLayoutManager(badgesCompatActivity, 4))
            } else {
                val arrayList2 = adapter.items as MutableList<Any?>
                val size = arrayList2.size
                arrayList2.addAll(list)
                // Only the new range is announced to the adapter. For example, with 12 items shown
                // and 8 arriving, the insertion is reported at position 12 with a count of 8.
                adapter.notifyItemRangeInserted(size, list.size)
            }
        }
        Unit
            }
            3 -> {
        // Toggles the loading view. A null value leaves its visibility unchanged.
        val bool = p1 as Boolean?
        val badgesCompatActivity = receiver as BadgesCompatActivity
        if (bool != null) {
            if (bool) {
                badgesCompatActivity.binding.loadingView.setVisibility(View.VISIBLE)
            } else {
                badgesCompatActivity.binding.loadingView.setVisibility(View.GONE)
            }
        }
        Unit
            }
            4 -> {
        // There is no null check here, so a null argument throws on the cast before anything is
        // forwarded.
        val function0 = p1 as Function0<*>
        (receiver as androidx.compose.ui.platform.s_2).p(function0)
        Unit
            }
            5 -> {
        val it = (p1 as FocusMove).value
        val ownerView = receiver as androidx.compose.ui.platform.s_2
        // Moves 7 and 8 return false without moving focus. Every other move is mapped to an
        // Android focus direction.
        val isForTraversal = FocusMove.isSame(it, 7) || FocusMove.isSame(it, 8)
        if (!isForTraversal) {
            val focusDirection = FocusUtils.toAndroidDirection(it)
            val moved = if (focusDirection == null) {
                // A move with no Android direction throws instead of returning false.
                throw IllegalStateException("Invalid focus direction")
            } else {
                val intValue = focusDirection.toInt()
                val focusedRect = ownerView.J()
                // When J() returns a rect, the search starts from that rect converted to an
                // Android Rect. Otherwise it starts from the view that currently holds focus.
                val rect = if (focusedRect != null) {
                    RectConversions.toAndroidRect(focusedRect)
                } else {
                    null
                }
                val nextFocus = if (rect == null) {
                    FocusFinder.getInstance().findNextFocus(ownerView, ownerView.findFocus(), intValue)
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(ownerView, rect, intValue)
                }
                if (nextFocus == null) {
                    false
                } else {
                    // The branch result is the result of the focus request. It is false when the
                    // finder found no candidate.
                    FocusUtils.requestFocusFrom(nextFocus, intValue, rect)
                }
            }
            moved
        } else {
            false
        }
            }
            6 -> {
        val profileCompatActivity = receiver as ProfileCompatActivity
        // Fills the profile fields from the user. A null user changes nothing.
        val userModel = p1 as UserModel?
        if (userModel != null) {
            profileCompatActivity.binding.userName.setText(userModel.nome)
            profileCompatActivity.binding.levelText.setText(userModel.userLevelText ?: "")
            val nameView = profileCompatActivity.binding.nameField.value as TextView
            val nome = userModel.nome
            // A null or empty name is shown as "-". The same rule applies to the birth date, phone
            // and CPF fields below.
            nameView.setText(
                if (nome == null || nome.length == 0) {
                    "-"
                } else {
                    userModel.nome
                }
            )
            (profileCompatActivity.binding.emailField.value as TextView).setText(userModel.email)
            (profileCompatActivity.binding.passwordField.value as TextView).setText("*********")
            val genderView = profileCompatActivity.binding.genderField.value as TextView
            val sexo = userModel.sexo
            // The codes F, M and O each pick a string resource. Any other code, or no code at all,
            // shows the fixed text.
            val sexoStr = if (sexo != null) {
                when (sexo) {
                    "F" -> profileCompatActivity.getString(2132017483)
                    "M" -> profileCompatActivity.getString(2132017626)
                    "O" -> profileCompatActivity.getString(2132017774)
                    else -> "Não especificado"
                }
            } else {
                "Não especificado"
            }
            genderView.setText(sexoStr)
            val dn = userModel.dn
            (profileCompatActivity.binding.birthDateField.value as TextView).setText(
                if (dn == null || dn.length == 0) {
                    "-"
                } else {
                    // Any dashes in the formatted date are replaced with slashes.
                    ImageLoader2.formatDate(userModel.dn).replace("-", "/")
                }
            )
            val celular = userModel.celular
            (profileCompatActivity.binding.phoneField.value as TextView).setText(
                if (celular == null || celular.length == 0) {
                    "-"
                } else {
                    // A non-empty phone number is shown with the mask "(##) #####-####". An empty
                    // one shows "-".
                    e.G(e.Q(userModel.celular), "(##) #####-####")
                }
            )
            val cpf = userModel.cpf
            (profileCompatActivity.binding.cpfField.value as TextView).setText(
                if (cpf == null || cpf.length == 0) {
                    "-"
                } else {
                    // A non-empty CPF is shown with the mask "###.###.###-##".
                    e.G(e.Q(userModel.cpf), "###.###.###-##")
                }
            )
            val customUserImage = profileCompatActivity.binding.userImage
            customUserImage.setUserImage(userModel.img)
            customUserImage.setUserName(userModel.nome)
            customUserImage.setUsePlaceholder(true)
            customUserImage.refresh()
            customUserImage.invalidate()
            // Exactly one of the two login groups is visible, chosen by whether the session has a
            // password.
            if (app.auth.UserSession.hasPassword()) {
                profileCompatActivity.binding.emailLoginGroup.setVisibility(View.VISIBLE)
                profileCompatActivity.binding.socialLoginGroup.setVisibility(View.GONE)
            } else {
                profileCompatActivity.binding.emailLoginGroup.setVisibility(View.GONE)
                profileCompatActivity.binding.socialLoginGroup.setVisibility(View.VISIBLE)
            }
        }
        Unit
            }
            7 -> {
        val profileCompatActivity = receiver as ProfileCompatActivity
        // Builds a dialog with the message and an Ok button. A null message does nothing.
        val str = p1 as String?
        if (str != null) {
            val builder = androidx.appcompat.app.g_2(profileCompatActivity, 2132082690)
            builder.a.f = str
            builder.b("Ok", DialogDismissHandler(13))
            builder.e()
            // After the dialog is set up, null is passed to the view model's message.
            profileCompatActivity.viewModel.message.l(null)
        }
        Unit
            }
            8 -> {
        // A null value leaves the progress view unchanged.
        val bool = p1 as Boolean?
        val profileCompatActivity = receiver as ProfileCompatActivity
        if (bool != null) {
            profileCompatActivity.binding.progressView.setVisibility(if (bool) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    })
        }
        Unit
            }
            9 -> {
        val userModel = p1 as UserModel?
        val sideMenuCompatFragment = receiver as SideMenuCompatFragment
        if (userModel != null) {
            val aVar = sideMenuCompatFragment.binding
            (aVar.header as Header).setUserModel(userModel)
            // The header and the fragment field receive the same user, so later reads of the field
            // match what the header shows.
            sideMenuCompatFragment.userModel = userModel
        }
        Unit
            }
            10 -> {
        val str = p1 as String?
        val sideMenuCompatFragment = receiver as SideMenuCompatFragment
        // The content of the string is never used. Any non-null value passes null to both the user
        // message and the menu error.
        if (str != null) {
            sideMenuCompatFragment.userViewModel.message.l(null)
            sideMenuCompatFragment.menuViewModel.error.l(null)
        }
        Unit
            }
            11 -> {
        val list = p1 as List<*>?
        val sideMenuCompatFragment = receiver as SideMenuCompatFragment
        // Skipped while the fragment is not added, because requireContext throws when the fragment
        // has no context.
        if (sideMenuCompatFragment.isAdded && list != null) {
            // Items of type 1 are shown as banner images above the menu list
            val arrayList = ArrayList<Any?>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val any = iterator.next()
                val sideMenuItem = any as SideMenuItem
                val type = sideMenuItem.type
                if (type != null && type == 1) {
                    arrayList.add(any)
                }
            }
            val binding22 = sideMenuCompatFragment.binding
            // Banners are built only while the container is empty, so a second emission does not
            // add a second set of images.
            if ((binding22.bannerContainer as LinearLayout).childCount <= 0) {
                val binding3 = sideMenuCompatFragment.binding
                (binding3.bannerContainer as LinearLayout).removeAllViews()
                val iterator2 = arrayList.iterator()
                while (iterator2.hasNext()) {
                    val sideMenuItem2 = iterator2.next() as SideMenuItem
                    val binding4 = sideMenuCompatFragment.binding
                    val context = sideMenuCompatFragment.requireContext()
                    val imageView = ImageView(context)
                    val binding5 = sideMenuCompatFragment.binding
                    (binding5.bannerContainer as LinearLayout).setTag(false)
                    // The image fills the container's width and takes its height from its content,
                    // with bounds adjusted to keep the aspect ratio.
                    imageView.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    imageView.setAdjustViewBounds(true)
                    // Each banner's click passes that banner's item and the fragment to the
                    // dispatching listener.
                    imageView.setOnClickListener(DispatchingClickListener(21, sideMenuItem2, sideMenuCompatFragment))
                    // Glide loads the item's img into the view asynchronously.
                    com.bumptech.glide.Glide.with(imageView).load(sideMenuItem2.img).into(imageView)
                    (binding4.bannerContainer as LinearLayout).addView(imageView)
                }
            }
            // Every item that is not of type 1, including items with no type, goes to the menu
            // list.
            val arrayList2 = ArrayList<Any?>()
            val iterator3 = list.iterator()
            while (iterator3.hasNext()) {
                val any2 = iterator3.next()
                val sideMenuItem3 = any2 as SideMenuItem
                val type = sideMenuItem3.type
                if (type == null || type != 1) {
                    arrayList2.add(any2)
                }
            }
            // The adapter is created only once. After that, later lists with an adapter already
            // present affect only the banners, and only when the container is empty.
            if (sideMenuCompatFragment.menuAdapter == null) {
                val context2 = sideMenuCompatFragment.requireContext()
                // Falls back to a new empty list when that call returns null, so the adapter
                // always has a list of opened states.
                val list2 = (sideMenuCompatFragment.menuViewModel.menuItems.e() as List<Any?>?) ?: ArrayList<Any?>()
                val arrayList3 = ArrayList<Any?>()
                val iterator4 = arrayList2.iterator()
                while (iterator4.hasNext()) {
                    val any3 = iterator4.next()
                    val sideMenuItem4 = any3 as SideMenuItem
                    val type = sideMenuItem4.type
                    if (type == null || type != 1) {
                        arrayList3.add(any3)
                    }
                }
                val itemClickHandler = androidx.compose.ui.platform.r0_2(sideMenuCompatFragment, 23)
                val anchor = sideMenuCompatFragment.pushData
                val granted = SideMenuAdapter()
                granted.context = context2
                granted.pushData = anchor
                granted.openedStateList = list2 as MutableList<Int?>
                granted.parentState = SideMenuItemState()
                granted.items = arrayList3 as List<SideMenuItem>
                // Level 0 marks this adapter as the top of the menu.
                granted.level = 0
                granted.onClick = itemClickHandler
                sideMenuCompatFragment.menuAdapter = granted
                val binding6 = sideMenuCompatFragment.binding
                (binding6.menuList as RecyclerView).setItemAnimator(null)
                val binding7 = sideMenuCompatFragment.binding
                (binding7.menuList as RecyclerView).setAdapter(sideMenuCompatFragment.menuAdapter)
                val binding8 = sideMenuCompatFragment.binding
                sideMenuCompatFragment.requireContext()
                (binding8.menuList as RecyclerView).setLayoutManager(LinearLayoutManager(sideMenuCompatFragment.requireContext(), 1, false))
                // The runnable is posted, so it runs on a later pass of the UI thread after the
                // views set up here.
                val binding9 = sideMenuCompatFragment.binding
                (binding9.scrollView as NestedScrollView).post(DispatchRunnable(sideMenuCompatFragment, 0))
            }
        }
        Unit
            }
            12 -> {
        val str = p1 as String?
        val sideMenuCompatFragment = receiver as SideMenuCompatFragment
        if (str != null) {
            sideMenuCompatFragment.userViewModel.message.l(null)
            sideMenuCompatFragment.menuViewModel.error.l(null)
        }
        Unit
            }
            13 -> {
        // A non-empty loadedUrl blocks further loads, and a null URL is ignored.
        val url = p1 as String?
        val mainWebFragment = receiver as MainWebFragment
        // Only the first URL received is loaded
        if (mainWebFragment.loadedUrl.length == 0 && url != null) {
            val account = AccountManager.getCurrentAccount()
            // Stores the URL as received, not the version with account details added.
            mainWebFragment.loadedUrl = url
            val settings = mainWebFragment.binding.webView.getSettings()
            settings.setJavaScriptEnabled(true)
            settings.setDomStorageEnabled(true)
            settings.setBuiltInZoomControls(false)
            settings.setAllowFileAccess(true)
            settings.setAllowContentAccess(true)
            settings.setSupportZoom(true)
            // With a current account, the URL goes through withAccount before loading. Without
            // one, it loads unchanged.
            val modifiedUrl = if (account != null) {
                AuthLinkHelper.withAccount(url, account)
            } else {
                url
            }
            val webView = mainWebFragment.binding.webView
            // The client gets the binding as its host, and the chrome client is built from the
            // fragment's activity.
            val webViewClient = PageWebViewClient(1)
            webViewClient.host = mainWebFragment.binding
            webView.setWebViewClient(webViewClient)
            mainWebFragment.binding.webView.setWebChromeClient(FullscreenChromeClient(mainWebFragment.requireActivity(), 0))
            mainWebFragment.binding.webView.loadUrl(modifiedUrl)
        }
        Unit
            }
            else -> {
        // Shows the error text in a dialog. A null text does nothing.
        val str = p1 as String?
        val mainWebFragment = receiver as MainWebFragment
        // Checked before requireContext, which throws when the fragment is not added.
        if (mainWebFragment.isAdded && str != null) {
            val builder = androidx.appcompat.app.g_2(mainWebFragment.requireContext(), 2132082690)
            builder.a.f = str
            // The button label comes from a string resource, and its handler is
            // DialogDismissHandler(15).
            builder.c(mainWebFragment.getResources().getString(2132017765), DialogDismissHandler(15))
            builder.e()
            (mainWebFragment.viewModelLazy.value as LinkViewModel).errorData.postValue(null)
        }
        Unit
            }
        }
    }
}
