/*
 * Builds a side-menu header view from an inflated layout and fills it from a user model. The
 * constructor looks up five child views, stores them in a HeaderBinding and adds the inflated root
 * as this layout's child. The setters then act on that binding. They forward click callbacks and
 * the placeholder flag, and setUserModel pushes image, name, level text and notification badge
 * state into the views. Every setter reads the lateinit binding, so they rely on the constructor
 * having completed.
 */
package features.side_menu.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.HeaderBinding
import ui.clicks.CallbackClickListener
import models.user.UserModel
import view.CustomUserImage
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Only the (Context, AttributeSet) constructor exists, so the view can be inflated from XML but
 * not built in code from a Context alone.
 */
class Header : LinearLayout {


    companion object {
        /**
         * Badge visibility used when the user has at least one notification.
         */
        private const val VISIBLE = 0
    }

    /**
     * Assigned once at the end of the constructor; the setters cast its fields back to their
     * concrete view types.
     */
    private lateinit var binding: HeaderBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Starts from no children so the inflated root added below is the only one.
        removeAllViews()
        // Inflated with no parent and without attaching, so the root gets no layout params from a
        // parent; they are set explicitly further down.
        val view = LayoutInflater.from(context).inflate(2131558529, null, false)

        // Fails the same way a generated view binding does when a child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Any missing child aborts construction through missingView before the binding is built.
        val button = ViewLookup.findChildViewById(view, 2131362564) as ImageButton? ?: missingView(2131362564)
        val badge = ViewLookup.findChildViewById<View>(view, 2131362567) ?: missingView(2131362567)
        val userImage = ViewLookup.findChildViewById(view, 2131363097) as CustomUserImage? ?: missingView(2131363097)
        val name = ViewLookup.findChildViewById(view, 2131363099) as TextView? ?: missingView(2131363099)
        val level = ViewLookup.findChildViewById(view, 2131363100) as TextView? ?: missingView(2131363100)

        // Assumes the layout's root is a ConstraintLayout; any other root type throws a
        // ClassCastException here.
        val root = view as ConstraintLayout
        val headerBinding = HeaderBinding(0)
        headerBinding.root = root
        headerBinding.button = button
        headerBinding.badge = badge
        headerBinding.userImage = userImage
        headerBinding.name = name
        headerBinding.level = level
        binding = headerBinding
        // Fills the header's width and sizes its height to content inside this LinearLayout.
        root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(binding.root as ConstraintLayout)
    }

    /**
     * Each call installs a new listener on the button, replacing the previous callback.
     */
    fun setOnNotificationClick(callback: () -> Unit) {
        val clickListener = CallbackClickListener(callback, 1)

        (binding.button as ImageButton).setOnClickListener(clickListener)
    }

    fun setOnUserImageClick(callback: () -> Unit) {
        (binding.userImage as CustomUserImage).setOnUserImageClick(callback)
    }

    fun setUsePlaceholder(usePlaceholder: Boolean) {
        (binding.userImage as CustomUserImage).setUsePlaceholder(usePlaceholder)
    }

    /**
     * The user image gets image and name first, then is refreshed and invalidated so it redraws
     * with the new data.
     */
    fun setUserModel(userModel: UserModel) {
        (binding.userImage as CustomUserImage).setUserImage(userModel.img)

        (binding.userImage as CustomUserImage).setUserName(userModel.nome)

        // An empty name hides the label instead of leaving a blank line. A non-empty name
        // shows it again.
        if (userModel.nome.isEmpty())
            (binding.name as TextView).visibility = View.GONE
        else
            (binding.name as TextView).visibility = View.VISIBLE

        val userImage = binding.userImage as CustomUserImage
        userImage.refresh()
        userImage.invalidate()

        (binding.name as TextView).text = userModel.nome

        // A null level text is shown as an empty label rather than leaving the previous text.
        val level: String? = userModel.userLevelText
        (binding.level as TextView).text = level ?: ""

        // The badge shows only for a positive count: 3 notifications shows it, while 0 or a
        // negative count hides it.
        val visible = if (userModel.notifications > 0) VISIBLE else View.GONE
        (binding.badge as View).visibility = visible
    }
}
