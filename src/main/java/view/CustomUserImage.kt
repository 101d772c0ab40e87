/*
 * Shows a user avatar as a single child view chosen in refresh(): a circle-cropped image loaded
 * with Glide from a URL, a tinted logo placeholder, or a circle with up to two uppercase initials.
 * The setters only store values, so refresh() must be called after them, because it removes all
 * children and adds the new one. The constructor calls refresh() once with the defaults, which
 * yields the placeholder.
 */
package view

import br.talvoria.flamengo.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import app.util.AppHelper

class CustomUserImage (
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var usePlaceholder = true
    private var userName: String? = null
    private var userImage: String? = null
    /**
     * Text size in sp for the initials; while null, 12 sp is used.
     */
    private var initialsSize: Float? = null

    init {
        refresh()
    }

    private fun setupUserImage(url: String) {
        val profilePicture = ImageView(context)
        profilePicture.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // This sets the gravity of the layout itself, centring the child added below.
        gravity = Gravity.CENTER
        val drawable = GradientDrawable()
        drawable.setColor(
                ColorStateList.valueOf(Color.parseColor("#FF2D2D2D")))
        drawable.shape = GradientDrawable.OVAL
        drawable.cornerRadius = 16f
        drawable.setStroke(3, Color.WHITE)
        profilePicture.background = drawable
        profilePicture.adjustViewBounds = true
        profilePicture.scaleType = ImageView.ScaleType.CENTER_CROP
        // Circle cropping keeps the loaded picture inside the oval background with its white
        // stroke.
        Glide.with(profilePicture)
            .load(url)
            .circleCrop()
            .into(profilePicture)

        addView(profilePicture)
    }

    private fun setupUserInitials(name: String) {
        val userInitials = TextView(context)
        userInitials.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        userInitials.gravity = Gravity.CENTER
        val drawable = GradientDrawable()
        drawable.setColor(
                ColorStateList.valueOf(Color.parseColor("#FF2D2D2D")))
        drawable.shape = GradientDrawable.OVAL
        drawable.cornerRadius = 16f
        drawable.setStroke(3, Color.WHITE)
        userInitials.background = drawable
        ResourcesCompat.getFont(userInitials.context, R.font.lato_bold).let(userInitials::setTypeface)
        userInitials.setTextSize(
            Dimension.SP,
            initialsSize ?: 12F
        )
        userInitials.setTextColor(Color.WHITE)

        // The initials are uppercased here, so "Br" from refresh() is shown as "BR".
        userInitials.text = name.uppercase()

        addView(userInitials)
    }

    fun refresh() {
        // A null URL becomes empty, so null, the empty string and the literal text "null" all
        // count as having no image.
        val userImage = userImage.orEmpty()
        removeAllViews()
        if (userImage == "null" || userImage.isEmpty()) {
            // With the placeholder on, no initials are built and the method returns right after
            // adding the logo view.
            if (usePlaceholder) {
                val ph = ImageView(context)
                ph.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER
                ph.adjustViewBounds = true
                ph.scaleType = ImageView.ScaleType.CENTER_CROP
                // The logo is multiplied by the logo_light colour, so its colours are darkened
                // toward that tint.
                ph.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(ph.resources, R.color.logo_light, null))
                ph.imageTintMode = PorterDuff.Mode.MULTIPLY
                Glide.with(ph)
                    .load(R.drawable.logo)
                    .circleCrop()
                    .into(ph)

                addView(ph)
                return
            }

            // A name set through setUserName wins; otherwise the nickname from the app's user data
            // is used.
            var userName = (userName ?: AppHelper.getUserData().nickname)!!
            val names = userName.split(" ")
            // Two-word initials come from the first letters of the first two words, e.g. "Ana
            // Souza" gives "AS"; with a double space the second word is empty, so the result is
            // null.
            val initials = if (names.size > 1) {
                val firstInitial = names[0].getOrNull(0)
                val secondInitial = names[1].getOrNull(0)
                if (firstInitial != null && secondInitial != null) "$firstInitial$secondInitial" else null
            } else null
            // Without two-word initials, the first two letters are used when there are enough of them
            if (initials == null) {
                // For example, "Bruno" becomes "Br", while a one-character or empty name is kept
                // as it is.
                if (userName.length > 1)
                    userName = userName.substring(0..1)
            } else
                userName = initials
            setupUserInitials(userName)
        } else {
            setupUserImage(userImage)
        }
    }

    fun setInitialsSize(value: Float) {
        initialsSize = value
    }

    /**
     * The listener covers the whole layout, so a click anywhere on the avatar calls the callback.
     */
    fun setOnUserImageClick (callback: () -> Unit) {
        setOnClickListener { callback() }
    }

    /**
     * The change shows only after the next refresh() call.
     */
    fun setUsePlaceholder(usePlaceholder: Boolean) {
        this.usePlaceholder = usePlaceholder
    }

    fun setUserImage(userImage: String?) {
        this.userImage = userImage
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }
}
