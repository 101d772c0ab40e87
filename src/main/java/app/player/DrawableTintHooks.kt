/*
 * Serves as a general-purpose holder whose six untyped fields are read differently depending on
 * which methods are called. Built with any kind other than 6, the fields hold drawable id arrays
 * that the ResourceManagerInternal hooks use to choose a color filter, tint list, tint mode or
 * composite drawable for AppCompat resources. Built with kind 6, or with no arguments and then
 * filled in by the caller, the same fields hold builder values for LogEvent and h_2,
 * text-selection callbacks for an action mode, a layout root, or permission request state. Each
 * method casts the fields to the types its role expects, so a field holding another type makes
 * that method throw ClassCastException.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.R
import androidx.appcompat.widget.ResourceManagerInternal as I0_2
import androidx.appcompat.widget.N0_2
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.w_2
import androidx.viewbinding.ViewBinding
import app.eventhub.model.AppInfo
import app.eventhub.model.DeviceInfo
import app.eventhub.model.LogEvent
import app.eventhub.model.NetworkInfo2
import app.eventhub.model.OsInfo
import app.menu.IdMapper
import app.photo.NoOpListFunction
import app.photo.PermissionRequestFunction
import app.photo.UnitFunction
import com.google.android.datatransport.runtime.h_2
import com.google.android.datatransport.runtime.EncodedPayload as n_2
import com.google.crypto.tink.internal.Serialization
import core.SharedState
import support.MissingFieldsException

class DrawableTintHooks : Serialization, ResourceManagerInternal.ResourceManagerHooks, ViewBinding {
    /**
     * The six fields have no fixed meaning: the tint hooks read them as IntArrays, the two build
     * methods read them as event properties, and the action-mode and permission methods read them
     * as callbacks; a field must be filled for the role in use before that role's methods run.
     */
    @JvmField
    var primaryTintIds: Any? = null
    @JvmField
    var secondaryTintIds: Any? = null
    @JvmField
    var tertiaryTintIds: Any? = null
    @JvmField
    var quaternaryTintIds: Any? = null
    @JvmField
    var quinaryTintIds: Any? = null
    @JvmField
    var senaryTintIds: Any? = null

    /**
     * Kind 6 sets up permission-request state and leaves primaryTintIds null, so
     * onRequestPermissionsResult only logs until an Activity is stored there; every other kind
     * fills all six fields with id arrays for the tint hooks.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                // Holds the permissions to check; while it stays empty, no permission can be
                // counted as denied, so onRequestPermissionsResult takes the granted path.
                this.secondaryTintIds = ArrayList<Any>()
                // onRequestPermissionsResult invokes tertiaryTintIds on grant and quinaryTintIds
                // on denial; it never reads quaternaryTintIds or senaryTintIds.
                this.tertiaryTintIds = UnitFunction.UNIT_SECOND
                this.quaternaryTintIds = UnitFunction.UNIT_FIRST
                this.quinaryTintIds = NoOpListFunction.NO_OP_SECOND
                this.senaryTintIds = NoOpListFunction.NO_OP_FIRST
            }
            else -> {
                // Drawable ids grouped by the way they get tinted
                this.primaryTintIds = intArrayOf(
                    R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha,
                    R.drawable.abc_ab_share_pack_mtrl_alpha
                )
                // getTintListForDrawableRes gives these ids the list that N0_2.d returns for
                // colorControlNormal.
                this.secondaryTintIds = intArrayOf(
                    R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                    R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha,
                    R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha,
                    R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                )
                // tintDrawableUsingColorFilter filters these ids with the colorControlActivated
                // color.
                this.tertiaryTintIds = intArrayOf(
                    R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha,
                    R.drawable.abc_cab_background_top_mtrl_alpha,
                    R.drawable.abc_text_cursor_material,
                    R.drawable.abc_text_select_handle_left_mtrl,
                    R.drawable.abc_text_select_handle_middle_mtrl,
                    R.drawable.abc_text_select_handle_right_mtrl
                )
                // These ids get a MULTIPLY filter in the colorBackground color instead of the
                // default mode.
                this.quaternaryTintIds = intArrayOf(
                    R.drawable.abc_popup_background_mtrl_mult,
                    R.drawable.abc_cab_background_internal_bg,
                    R.drawable.abc_menu_hardkey_panel_mtrl_mult
                )
                // getTintListForDrawableRes maps these ids to abc_tint_default.
                this.quinaryTintIds = intArrayOf(
                    R.drawable.abc_tab_indicator_material,
                    R.drawable.abc_textfield_search_material
                )
                // getTintListForDrawableRes maps these checkable button ids to
                // abc_tint_btn_checkable.
                this.senaryTintIds = intArrayOf(
                    R.drawable.abc_btn_check_material,
                    R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim,
                    R.drawable.abc_btn_radio_material_anim
                )
            }
        }
    }

    /**
     * Leaves every field null, so the caller must assign the fields before calling the builder,
     * action-mode or getRoot methods, or their non-null casts throw.
     */
    constructor()

    companion object {
        // Accepts only codes whose IdMapper.ordinal is 0 to 3, mapped to copy, paste, cut and
        // selectAll; any other ordinal throws MissingFieldsException. The ordinal is used as both
        // item id and sort order, so an ordinal of 1 gives a paste item with id 1 and order 1.
        @JvmStatic
        fun addMenuItem(code: Int, menu: Menu) {
            val stringRes = when (IdMapper.ordinal(code)) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw MissingFieldsException(0)
            }

            // Add the requested item to the menu
            menu.add(0, IdMapper.ordinal(code), IdMapper.ordinal(code), stringRes)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        // Keeps the menu in step with the callback, keyed on the same ordinal id that addMenuItem
        // assigns, so an item added here can later be found and removed here; in the other two
        // cases the menu is left as it is.
        @JvmStatic
        fun updateMenuItem(menu: Menu, code: Int, callback: (() -> Unit)?) {
            if (callback != null && menu.findItem(IdMapper.ordinal(code)) == null) {
                // Add the menu item if the callback isn't null and the menu item isn't
                // present
                addMenuItem(code, menu)
            } else if (callback == null && menu.findItem(IdMapper.ordinal(code)) != null) {
                // Remove the menu item if the callback is null and the menu item is present
                menu.removeItem(IdMapper.ordinal(code))
            }
        }

        // Linear scan that stops at the first match; an empty array gives false, and duplicate ids
        // do not change the result.
        @JvmStatic
        fun containsId(code: Int, intArray: IntArray): Boolean {
            for (i in intArray) {
                if (i == code) {
                    return true
                }
            }

            return false
        }

        // ColorStateList uses the first state set that matches, so the order of these four pairs
        // sets their priority; the second and third states share the a_2.b blend of the highlight
        // with color, which is computed twice from the one highlight value read above.
        @JvmStatic
        fun createTintList(context: Context, color: Int): ColorStateList {
            val highlight = N0_2.c(context, R.attr.colorControlHighlight)
            return ColorStateList(
                arrayOf<IntArray?>(
                    N0_2.b,
                    N0_2.d,
                    N0_2.c,
                    N0_2.f
                ),
                intArrayOf(
                    N0_2.b(context, R.attr.colorButtonNormal),
                    androidx.core.graphics.a_2.b(highlight, color),
                    androidx.core.graphics.a_2.b(highlight, color),
                    color
                )
            )
        }

        // Builds the three-layer rating-bar drawable with star sides of sizeRes pixels: the full
        // star forms the background, the half star the secondary progress, and a horizontally
        // repeating full star the progress. A source that is already a BitmapDrawable of exactly
        // that size is reused; any other source is first drawn into a new ARGB_8888 bitmap, so for
        // a 48-pixel dimension a 48-by-48 star bitmap is used as is.
        @JvmStatic
        fun createProgressDrawable(
            drawables: I0_2,
            context: Context,
            sizeRes: Int
        ): LayerDrawable {
            val dimen = context.resources.getDimensionPixelSize(sizeRes)
            val drawable = drawables.getDrawable(context, R.drawable.abc_star_black_48dp)
            val drawable2 = drawables.getDrawable(context, R.drawable.abc_star_half_black_48dp)

            val drawable3: BitmapDrawable
            val drawable4: BitmapDrawable

            // drawable3 is the instance returned by getDrawable, while drawable4 is a new wrapper
            // on the same bitmap, so the tile mode set below changes only the progress layer.
            if (drawable is BitmapDrawable &&
                drawable.intrinsicWidth == dimen &&
                drawable.intrinsicHeight == dimen
            ) {
                drawable3 = drawable
                drawable4 = BitmapDrawable(drawable3.bitmap)
            } else {
                // The rendered bitmap is wrapped twice so that the background and progress layers
                // can have different tile modes.
                val bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, dimen, dimen)
                drawable.draw(canvas)
                drawable3 = BitmapDrawable(bitmap)
                drawable4 = BitmapDrawable(bitmap)
            }
            // Repeating along X lets the progress layer show a row of stars across its width
            // instead of one stretched star.
            drawable4.setTileModeX(Shader.TileMode.REPEAT)
            val drawable5: BitmapDrawable

            if (drawable2 is BitmapDrawable &&
                drawable2.intrinsicWidth == dimen &&
                drawable2.intrinsicHeight == dimen
            ) {
                drawable5 = drawable2
            } else {
                val bitmap2 = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                drawable2.setBounds(0, 0, dimen, dimen)
                drawable2.draw(canvas2)
                drawable5 = BitmapDrawable(bitmap2)
            }

            // Layer order runs from bottom to top; tintDrawable looks layers up by the ids set
            // below, so the ids must stay in step with it.
            val layerDrawable = LayerDrawable(
                arrayOf<Drawable?>(
                    drawable3,
                    drawable5,
                    drawable4
                )
            )
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        // The !! throws NullPointerException when the layer was not found; mutate() is called
        // first so that the filter does not change other drawables sharing the same constant
        // state.
        @JvmStatic
        fun applyTint(drawable: Drawable?, color: Int) {
            drawable!!.mutate().setColorFilter(w_2.c(color, w_2.b))
        }
    }

    /**
     * Checks in a fixed order, and the first match wins: the primary, tertiary and quaternary
     * arrays come first, then the divider and the dialog background. Those three array casts need
     * the id-array constructor; with a null field the cast throws before any id is compared.
     */
    override fun tintDrawableUsingColorFilter(context: Context, code: Int, drawable: Drawable): Boolean {
        // Every match uses the w_2.b mode except the quaternary group, which switches to MULTIPLY.
        var mode = w_2.b
        var flag: Boolean

        // Set default values in case no matches are found
        var attrColor: Int
        // -1 marks that the alpha is left unchanged; only the divider sets a real value.
        var alpha = -1

        if (containsId(code, primaryTintIds as IntArray)) {
            attrColor = R.attr.colorControlNormal
            flag = true
        } else if (containsId(code, tertiaryTintIds as IntArray)) {
            attrColor = R.attr.colorControlActivated
            flag = true
        } else if (containsId(code, quaternaryTintIds as IntArray)) {
            mode = PorterDuff.Mode.MULTIPLY
            attrColor = android.R.attr.colorBackground
            flag = true
        } else if (code == R.drawable.abc_list_divider_mtrl_alpha) {
            // round(0.16 * 255)
            attrColor = android.R.attr.colorForeground
            // Math.round(40.8f) is 41, so the divider is drawn at 41 of 255 alpha.
            alpha = Math.round(40.8f)
            flag = true
        } else if (code == R.drawable.abc_dialog_material_background) {
            attrColor = android.R.attr.colorBackground
            flag = true
        } else {
            // No match, so no color filter is applied
            attrColor = 0
            flag = false
        }

        if (flag) {
            // Mutating before the filter and the alpha keeps this change off other drawables that
            // share the resource's state.
            val drawableMu = drawable.mutate()
            drawableMu.setColorFilter(w_2.c(N0_2.c(context, attrColor), mode))
            if (alpha != -1) {
                drawableMu.alpha = alpha
            }
            return true
        }

        return false
    }

    /**
     * Only the switch thumb has a custom mode; every other id gets null.
     */
    override fun getTintModeForDrawableRes(i: Int): PorterDuff.Mode? {
        if (i == R.drawable.abc_switch_thumb_material) return PorterDuff.Mode.MULTIPLY
        return null
    }

    /**
     * The contextual action bar top is built from two layers, with the internal background beneath
     * the top; the three rating-bar variants differ only in star size, from abc_star_big down to
     * abc_star_small; any other id gives null.
     */
    override fun createDrawableFor(
        drawables: I0_2,
        context: Context,
        i: Int
    ): LayerDrawable? {
        return if (i == R.drawable.abc_cab_background_top_material) {
            LayerDrawable(
                arrayOf<Drawable?>(
                    drawables.getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                    drawables.getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)
                )
            )
        } else if (i == R.drawable.abc_ratingbar_material) {
            createProgressDrawable(drawables, context, R.dimen.abc_star_big)
        } else if (i == R.drawable.abc_ratingbar_indicator_material) {
            createProgressDrawable(drawables, context, R.dimen.abc_star_medium)
        } else if (i == R.drawable.abc_ratingbar_small_material) {
            createProgressDrawable(drawables, context, R.dimen.abc_star_small)
        } else {
            null
        }
    }

    /**
     * Single ids are checked before the array groups and the first match returns, so an id listed
     * in both would get the earlier list; the array casts are reached only after every single-id
     * test before them has missed.
     */
    override fun getTintListForDrawableRes(context: Context, i: Int): ColorStateList? {
        if (i == R.drawable.abc_edit_text_material) {
            return androidx.core.content.f_2.c(context, R.color.abc_tint_edittext)
        } else if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return androidx.core.content.f_2.c(context, R.color.abc_tint_switch_track)
        } else if (i == R.drawable.abc_switch_thumb_material) {
            // States and colors are parallel arrays: index n of arr pairs with index n of arr2.
            val arr = arrayOfNulls<IntArray>(3)
            val arr2 = IntArray(3)

            val thumbColors = N0_2.d(
                context,
                R.attr.colorSwitchThumbNormal
            )
            if (thumbColors != null && thumbColors.isStateful) {
                // If colorSwitchThumbNormal is a ColorStateList specifically color int,
                // we need to use the default color in that color state list
                arr[0] = N0_2.b
                // 0 is the fallback when the stateful list has no entry for this state.
                arr2[0] = thumbColors.getColorForState(arr[0], 0)

                arr[1] = N0_2.e
                arr2[1] = N0_2.c(context, R.attr.colorControlActivated)
                arr[2] = N0_2.f
                arr2[2] = thumbColors.defaultColor
            } else {
                // Else the colorSwitchThumbNormal is likely a reference to an opaque
                // color so separate out the alpha value
                arr[0] = N0_2.b
                // Index 1 is colorControlActivated in both branches; here indexes 0 and 2 read the
                // same attribute through N0_2.b and N0_2.c.
                arr2[0] = N0_2.b(context, R.attr.colorSwitchThumbNormal)

                arr[1] = N0_2.e
                arr2[1] = N0_2.c(context, R.attr.colorControlActivated)
                arr[2] = N0_2.f
                arr2[2] = N0_2.c(context, R.attr.colorSwitchThumbNormal)
            }

            return ColorStateList(arr, arr2)
        } else if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createTintList(
                context,
                N0_2.c(context, R.attr.colorButtonNormal)
            )
        } else if (i == R.drawable.abc_btn_borderless_material) {
            // Color.TRANSPARENT is 0, so the last entry of the list is fully transparent and the
            // two middle states blend the highlight with 0.
            return createTintList(context, Color.TRANSPARENT)
        } else if (i == R.drawable.abc_btn_colored_material) {
            return createTintList(
                context,
                N0_2.c(context, R.attr.colorAccent)
            )
        } else if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return androidx.core.content.f_2.c(
                context,
                R.color.abc_tint_spinner
            )
        } else if (containsId(i, secondaryTintIds as IntArray)) {
            return N0_2.d(
                context,
                R.attr.colorControlNormal
            )
        } else if (containsId(i, quinaryTintIds as IntArray)) {
            return androidx.core.content.f_2.c(
                context,
                R.color.abc_tint_default
            )
        } else if (containsId(i, senaryTintIds as IntArray)) {
            return androidx.core.content.f_2.c(
                context,
                R.color.abc_tint_btn_checkable
            )
        } else if (i == R.drawable.abc_seekbar_thumb_material) {
            return androidx.core.content.f_2.c(
                context,
                R.color.abc_tint_seek_thumb
            )
        }

        return null
    }

    /**
     * The seek bar track tints its background and secondary progress with colorControlNormal and
     * its progress with colorControlActivated. The cast throws ClassCastException if the drawable
     * is not a LayerDrawable, and applyTint throws if one of the three layer ids is absent.
     */
    override fun tintDrawable(context: Context, i: Int, drawable: Drawable): Boolean {
        if (i == R.drawable.abc_seekbar_track_material) {
            val layers = drawable as LayerDrawable
            applyTint(
                layers.findDrawableByLayerId(android.R.id.background),
                N0_2.c(context, R.attr.colorControlNormal)
            )

            applyTint(
                layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                N0_2.c(context, R.attr.colorControlNormal)
            )

            applyTint(
                layers.findDrawableByLayerId(android.R.id.progress),
                N0_2.c(context, R.attr.colorControlActivated)
            )
            return true
        }

        // Any id other than the track or the three rating bars returns false, and the drawable is
        // left untouched.
        if (i != R.drawable.abc_ratingbar_material &&
            i != R.drawable.abc_ratingbar_indicator_material &&
            i != R.drawable.abc_ratingbar_small_material
        ) {
            return false
        }

        // Rating bars use the layer ids set in createProgressDrawable; their background uses
        // N0_2.b for colorControlNormal, unlike the track's N0_2.c.
        val layers = drawable as LayerDrawable
        applyTint(
            layers.findDrawableByLayerId(android.R.id.background),
            N0_2.b(context, R.attr.colorControlNormal)
        )

        applyTint(
            layers.findDrawableByLayerId(android.R.id.secondaryProgress),
            N0_2.c(context, R.attr.colorControlActivated)
        )

        applyTint(
            layers.findDrawableByLayerId(android.R.id.progress),
            N0_2.c(context, R.attr.colorControlActivated)
        )
        return true
    }

    /** The binding role: primaryTintIds holds the bound layout's root view. */
    override fun getRoot(): android.view.View = primaryTintIds as android.view.View

    /**
     * Reads quinaryTintIds as the autoMetadata map of the h_2 builder role; it throws until a map
     * is assigned, and a repeated key overwrites the earlier value.
     */
    fun putMetadata(key: String, value: String) {
        val metadata = quinaryTintIds as MutableMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata.put(key, value)
    }

    /**
     * Required fields are the timestamp (secondary, Long), the type (primary, String), the AppInfo
     * (tertiary) and the DeviceInfo (quaternary); the network and OS info may be null. If only the
     * timestamp and type are missing, the message is "Missing required properties: timestamp
     * type".
     */
    fun buildEvent(): LogEvent {
        var str = if (secondaryTintIds as Long? == null) " timestamp" else ""
        if (primaryTintIds as String? == null) {
            str += " type"
        }
        if (tertiaryTintIds as AppInfo? == null) {
            str = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(str, " app")
        }
        if (quaternaryTintIds as DeviceInfo? == null) {
            str = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(str, " device")
        }
        // An empty string means every required field was found non-null above, so the non-null
        // casts below only fail on a wrong type.
        if (str.isEmpty()) {
            return LogEvent(
                secondaryTintIds as Long,
                primaryTintIds as String,
                tertiaryTintIds as AppInfo,
                quaternaryTintIds as DeviceInfo,
                quinaryTintIds as NetworkInfo2?,
                senaryTintIds as OsInfo?
            )
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    /**
     * Requires transportName (primary), encodedPayload (secondary), eventMillis (tertiary),
     * uptimeMillis (quaternary) and autoMetadata (quinary); senaryTintIds is an optional Int. The
     * constructor takes the optional Int second, so its argument order is not the order of the
     * fields.
     */
    fun buildTransportEvent(): h_2 {
        var abstractedValue = if (primaryTintIds as String? == null) " transportName" else ""

        if (secondaryTintIds as n_2? == null) {
            abstractedValue = abstractedValue + " encodedPayload"
        }

        if (tertiaryTintIds as Long? == null) {
            abstractedValue = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(abstractedValue, " eventMillis")
        }

        if (quaternaryTintIds as Long? == null) {
            abstractedValue = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(abstractedValue, " uptimeMillis")
        }

        if (quinaryTintIds as Map<String, String>? == null) {
            abstractedValue = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(abstractedValue, " autoMetadata")
        }

        if (abstractedValue.isEmpty()) {
            return h_2(
                primaryTintIds as String,
                senaryTintIds as Int?,
                secondaryTintIds as n_2,
                tertiaryTintIds as Long,
                quaternaryTintIds as Long,
                quinaryTintIds as Map<String, String>
            )
        }

        throw IllegalStateException("Missing required properties:" + abstractedValue)
    }

    /**
     * Item ids 0 to 3 select the tertiary through senary callbacks; a null callback is skipped,
     * but the click still counts as handled, and any other id returns false with the mode left
     * open.
     */
    fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == 0) {
            if (tertiaryTintIds as (() -> Unit)? != null) {
                (tertiaryTintIds as () -> Unit).invoke()
            }
        } else if (itemId == 1) {
            if (quaternaryTintIds as (() -> Unit)? != null) {
                (quaternaryTintIds as () -> Unit).invoke()
            }
        } else if (itemId == 2) {
            if (quinaryTintIds as (() -> Unit)? != null) {
                (quinaryTintIds as () -> Unit).invoke()
            }
        } else if (itemId == 3) {
            if (senaryTintIds as (() -> Unit)? != null) {
                (senaryTintIds as () -> Unit).invoke()
            }
        } else {
            return false
        }

        // The item was handled, so the action mode is closed
        actionMode?.finish()
        return true
    }

    /**
     * Each non-null callback adds one item by passing codes 1 to 4 through addMenuItem, which maps
     * each code with IdMapper.ordinal; the null checks throw IllegalArgumentException before the
     * menu is touched.
     */
    fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?) {
        if (menu == null) throw IllegalArgumentException(
            "onCreateActionMode requires a non-null menu".toString()
        )

        if (actionMode == null) throw IllegalArgumentException(
            "onCreateActionMode requires a non-null mode".toString()
        )

        // If the callback exists we add the item to the menu
        if (tertiaryTintIds as (() -> Unit)? != null) addMenuItem(1, menu)

        if (quaternaryTintIds as (() -> Unit)? != null) addMenuItem(2, menu)

        if (quinaryTintIds as (() -> Unit)? != null) addMenuItem(3, menu)

        if (senaryTintIds as (() -> Unit)? != null) addMenuItem(4, menu)
    }

    /**
     * grantResults is read by the index that each permission has in resultPermissions. Requested
     * permissions missing from the results are skipped, so with requested [CAMERA], results
     * [CAMERA] and grants [-1] (PERMISSION_DENIED), block becomes [CAMERA] and the denial callback
     * receives it along with a PermissionRequestFunction for the activity.
     */
    fun onRequestPermissionsResult(resultPermissions: List<String>, grantResults: ArrayList<*>) {
        // Without an activity only a log entry is written
        if (primaryTintIds as Activity? == null) logging.Logger2.log()

        (primaryTintIds as Activity?)?.also { activity ->
            // Stores permissions that were denied (only accepts those with results
            // that are defined)
            val block = ArrayList<String>()
            for (permission in secondaryTintIds as ArrayList<String>) {
                // indexOf returns the first occurrence, so a permission listed twice in the
                // results is judged by its first grant value.
                val indexOfPermission = resultPermissions.indexOf(permission)

                if (indexOfPermission >= 0 &&
                    (grantResults[indexOfPermission] as Number).toInt() != PackageManager.PERMISSION_GRANTED
                ) {
                    block.add(permission)
                }
            }

            // block is also empty when none of the requested permissions appear in the results,
            // which leads to the granted callback.
            if (block.isEmpty()) {
                // If no permissions were denied call the onGranted callback
                (tertiaryTintIds as () -> Unit).invoke()
            } else {
                // Else call the onDenied callback
                (quinaryTintIds as (PermissionRequestFunction, List<String>) -> Unit).invoke(
                    PermissionRequestFunction(activity, 1),
                    block
                )
            }
        }
    }
}
