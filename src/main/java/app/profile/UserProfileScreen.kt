/*
 * Builds the profile header by driving the Compose Composer by hand. It opens nested layout nodes
 * itself and draws texts and icons from four remembered states: image URL, name, second line and
 * coin count. The states start as null and are passed, with the model, to AgendaFragment through
 * rememberSingleKeyCoroutine. Because composition reads these states, writes to them later are
 * reflected when the content recomposes. Each startNode is matched by a later end(true) in strict
 * nesting order. The restart group is closed by registering a ProfileContentLambda that replays
 * the same call.
 */
package app.profile

import app.callbacks.LatestCallback
import app.compose.ComposeEffectsKt
import O.k as ComposeEmpty
import O.d_2 as ComposeUpdater
import O.S_2 as MainDispatcherScope
import A0.i_2 as ComposeNodeFields
import app.eventhub.model.Composable2
import app.image.RemoteImage
import app.layout.ContentScales
import app.modifier.CoroutineIntrinsics
import app.painter.BackgroundStyle
import app.solsato.util.ByteUtils
import app.jobs.ComposeModifierHelper
import app.util.AppHelper

import font.FontWeight

import android.content.Context

import androidx.compose.foundation.layout.G_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.j_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.FontScaling

import com.twitter.sdk.android.tweetcomposer.UiUtils

import models.user.UserModel

/**
 * Profile header: back and logout actions, coin balance, user image with a
 * change-photo action, and the user's details below.
 */
object UserProfileScreen {

    /**
     * Must run inside a composition, since composer is dereferenced with !! on the first line.
     * changedFlags is never inspected here; it is only stored in the restart lambda at the end, so
     * this method never skips its body.
     */
    fun ProfileContent(
        model: UserModel?,
        onBackClick: () -> Unit,
        onLogout: () -> Unit,
        onChangeUserImage: () -> Unit,
        composer: Composer?,
        changedFlags: Int
    ) {
        // Every later call goes through the composer returned here. The method closes it with
        // endRestartGroup at the very end.
        val comp = composer!!.o(-377433315)

        // The density is read from a composition local and kept as FontScaling. Its only use is
        // the c member called inside the small replace groups before each text style.
        val density: FontScaling = comp.consume(l0_2.f) as Density
        val context = comp.consume(AndroidCompositionLocals_androidKt.b) as Context
        // The three callbacks are wrapped in updated states. The remembered handlers further down
        // can then keep the same state object across recompositions even when the caller passes
        // new lambda instances.
        val onBackClickState = ComposeUpdater.rememberUpdatedState(onBackClick, comp)
        val onLogoutState = ComposeUpdater.rememberUpdatedState(onLogout, comp)
        val onChangeUserImageState = ComposeUpdater.rememberUpdatedState(onChangeUserImage, comp)

        // Remember pattern: rememberedValue returns the ComposeEmpty.value sentinel only while the
        // slot is empty. The MutableState is therefore created once, on first composition, and
        // reused on every recomposition after that. Each of the four states gets its own replace
        // group.
        comp.startReplaceGroup(1611645890)
        val userImageVal = comp.rememberedValue()
        // The cast is unchecked, so this slot must only ever hold the MutableState<String?>
        // created just above.
        val userImage = (if (userImageVal === ComposeEmpty.value) {
            ComposeUpdater.mutableStateOf(null, MainDispatcherScope.structural).also { comp.updateRememberedValue(it) }
        } else userImageVal) as MutableState<String?>
        comp.end(false)

        comp.startReplaceGroup(1611647906)
        val userNameVal = comp.rememberedValue()
        val userName = (if (userNameVal === ComposeEmpty.value) {
            ComposeUpdater.mutableStateOf(null, MainDispatcherScope.structural).also { comp.updateRememberedValue(it) }
        } else userNameVal) as MutableState<String?>
        comp.end(false)

        comp.startReplaceGroup(1611649954)
        val userBioVal = comp.rememberedValue()
        val userBio = (if (userBioVal === ComposeEmpty.value) {
            ComposeUpdater.mutableStateOf(null, MainDispatcherScope.structural).also { comp.updateRememberedValue(it) }
        } else userBioVal) as MutableState<String?>
        comp.end(false)

        comp.startReplaceGroup(1611651999)
        val userCoinsVal = comp.rememberedValue()
        // Unlike the three String? states, the coin count is held as Int?, but it also starts as
        // null.
        val userCoins = (if (userCoinsVal === ComposeEmpty.value) {
            ComposeUpdater.mutableStateOf(null, MainDispatcherScope.structural).also { comp.updateRememberedValue(it) }
        } else userCoinsVal) as MutableState<Int?>
        comp.end(false)

        // Load user data
        ComposeEffectsKt.rememberSingleKeyCoroutine(
            comp, model, AgendaFragment(model, userImage, userName, userBio, userCoins, null)
        )

        // Root box, clipped and with background
        val base = j_2.a
        val mainModifier = J_2.b(base, 1f)
        val cornerRadius = UiUtils.dimenToDp(2131165341, comp)
        // The first two corner values are 0f and the last two use the same dimension resource.
        // That resource is looked up twice, once into cornerRadius and once inline.
        val cornerShape = Composable2.roundedCornerShape(0f, 0f, UiUtils.dimenToDp(2131165341, comp), cornerRadius, 3)
        val clipped = CoroutineIntrinsics.clip(mainModifier, cornerShape)
        val backgroundColor = com.twitter.sdk.android.core.models.c_2.r(2131099675, comp)
        // The chain is built in argument order: the main modifier, then the clip with cornerShape,
        // then the background colour.
        val backgroundModifier = androidx.compose.foundation.a_2.b(clipped, backgroundColor, BackgroundStyle.rectangle)

        // Everything the node needs is gathered before startNode: measure policy, key hash, locals
        // and materialized modifier. The same sequence repeats for every layout node in this
        // method.
        val rootBox = m_2.e(androidx.compose.ui.b_2.a, false)
        val rootHash = comp.currentKeyHash()
        val rootLocals = comp.currentLocals()
        val rootModifier = ComposeModifierHelper.materialize(comp, backgroundModifier)

        // Every node block follows one recipe. If the composer's applier is not an Applier,
        // invalidApplier is called and a NullPointerException is thrown. Otherwise the node is
        // opened, created from nodeFactory or reused, and then receives its measure policy,
        // locals, key hash and modifier. Each startNode here must be closed by a matching
        // end(true) later, in reverse order of opening.
        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        // inserting is true only when this node is first composed, so createNode runs once. Later
        // recompositions take the useNode path and update the existing node in place.
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()

        ComposeUpdater.update(comp, rootBox, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, rootLocals, ComposeNodeFields.setLocals)
        // The key-hash call runs on insertion, or when the value in the slot differs from
        // currentKeyHash. So it always runs on first composition, and on later passes only if the
        // hash moved.
        if (comp.inserting || comp.rememberedValue() != rootHash) com.yubico.yubikit.core.a_2.p(rootHash, comp, rootHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, rootModifier, ComposeNodeFields.setModifier)

        // Header row: back text and logout icon
        val headerModifier = J_2.b(androidx.compose.foundation.layout.h_2.n(base, UiUtils.dimenToDp(2131165267, comp)), 1f)
        // Header row. Its children are the back text and the logout icon, and it is closed by the
        // end(true) that follows both.
        val headerRow = G_2.b(g_2.f, androidx.compose.ui.b_2.j, comp, 54)
        val headerHash = comp.currentKeyHash()
        val headerLocals = comp.currentLocals()
        val headerMod = ComposeModifierHelper.materialize(comp, headerModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()

        ComposeUpdater.update(comp, headerRow, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, headerLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != headerHash) com.yubico.yubikit.core.a_2.p(headerHash, comp, headerHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, headerMod, ComposeNodeFields.setModifier)

        // Back button
        comp.startReplaceGroup(1077554741)
        // Each text below computes its scale inside a short replace group of its own, which is
        // closed before the text style is built.
        val backBtnScale = density.c(UiUtils.dimenToDp(2131165220, comp))
        comp.end(false)

        // Back text style: a font resource at weight 900 and a resource colour, combined with
        // backBtnScale into one text style.
        val backBtnStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296262))
        val backBtnWeight = FontWeight(900)
        val backBtnColor = com.twitter.sdk.android.core.models.c_2.r(2131099663, comp)
        val backBtnTextStyle = androidx.compose.ui.text.J_2(backBtnColor, backBtnScale, backBtnWeight, backBtnStyle, 0L, 0, 0L, 0, 16777176)

        comp.startReplaceGroup(1077566124)
        // The handler is rebuilt only when changed() reports a different state object or the slot
        // is still empty. Since onBackClickState is itself remembered, the same LatestCallback is
        // normally reused on later recompositions.
        val onBackInvalid = comp.changed(onBackClickState)
        var onBackNew = comp.rememberedValue()
        if (onBackInvalid || onBackNew === ComposeEmpty.value) {
            onBackNew = LatestCallback(onBackClickState, 3)
            comp.updateRememberedValue(onBackNew)
        }
        // The unchecked cast relies on the slot holding only the LatestCallback stored just above.
        val onBackFn = onBackNew as Function0<Unit>
        comp.end(false)

        val backBtnModifier = androidx.compose.foundation.a_2.f(base, false, null, onBackFn, 7)
        // backBtnModifier is built from onBackFn. It is the only place the back callback reaches
        // the UI, attached to the back label text.
        b0_2.b("Voltar", backBtnModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, backBtnTextStyle, comp, 6, 0, 65532)

        // Logout button
        val logoutIcon = com.twitter.sdk.android.core.models.g_2.E(2131231247, comp, 6)
        // logoutSize is built from a dimension resource first, and logoutModifier is then built on
        // top of it together with logoutFn.
        val logoutSize = J_2.h(base, UiUtils.dimenToDp(2131165317, comp))

        comp.startReplaceGroup(1077577865)
        // Same rebuild rule as the back handler, here keyed on onLogoutState.
        val logoutInvalid = comp.changed(onLogoutState)
        var logoutNew = comp.rememberedValue()
        if (logoutInvalid || logoutNew === ComposeEmpty.value) {
            logoutNew = LatestCallback(onLogoutState, 4)
            comp.updateRememberedValue(logoutNew)
        }
        val logoutFn = logoutNew as Function0<Unit>
        comp.end(false)

        val logoutModifier = androidx.compose.foundation.a_2.f(logoutSize, false, null, logoutFn, 7)
        // The logout icon is drawn with logoutModifier, so logoutFn is attached to the icon
        // itself.
        ByteUtils.LottieAnimationContent(logoutIcon, "Logout icon", logoutModifier, null, null, 0f, null, comp, 56, 120)
        // Closes the header row only; the root box stays open until the last end(true) in the
        // method.
        comp.end(true) // end header row

        // Body column
        val bodyModifier = J_2.b(base, 1f)
        // Body column. It holds the profile row and, after it, the details column.
        val bodyColumn = androidx.compose.foundation.layout.r_2.a(g_2.c, androidx.compose.ui.b_2.m, comp, 0)
        val bodyHash = comp.currentKeyHash()
        val bodyLocals = comp.currentLocals()
        val bodyMod = ComposeModifierHelper.materialize(comp, bodyModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, bodyColumn, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, bodyLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != bodyHash) com.yubico.yubikit.core.a_2.p(bodyHash, comp, bodyHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, bodyMod, ComposeNodeFields.setModifier)

        // Row with the coins box, the user image and the change-photo box
        val profileRowModifier = J_2.b(androidx.compose.foundation.layout.h_2.r(base, 0f, UiUtils.dimenToDp(2131165267, comp), 0f, 0f, 13), 1f)
        // Profile row. Its children are, in code order, the coins box, the user image and the
        // change-photo box.
        val profileRow = G_2.b(g_2.a, androidx.compose.ui.b_2.j, comp, 0)
        val profileRowHash = comp.currentKeyHash()
        val profileRowLocals = comp.currentLocals()
        val profileRowMod = ComposeModifierHelper.materialize(comp, profileRowModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, profileRow, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, profileRowLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != profileRowHash) com.yubico.yubikit.core.a_2.p(profileRowHash, comp, profileRowHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, profileRowMod, ComposeNodeFields.setModifier)

        // Coins box
        val coinsBoxModifier = J_2.d(RowScope.a(base), UiUtils.dimenToDp(2131165840, comp))
        // The coins box and the change-photo box are both built on RowScope.a(base), with the same
        // dimension resource used for the image size.
        val coinsBox = m_2.e(androidx.compose.ui.b_2.a, false)
        val coinsBoxHash = comp.currentKeyHash()
        val coinsBoxLocals = comp.currentLocals()
        val coinsBoxMod = ComposeModifierHelper.materialize(comp, coinsBoxModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, coinsBox, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, coinsBoxLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != coinsBoxHash) com.yubico.yubikit.core.a_2.p(coinsBoxHash, comp, coinsBoxHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, coinsBoxMod, ComposeNodeFields.setModifier)

        // Coins row: icon and amount
        val coinsRowModifier = androidx.compose.foundation.layout.p_2.a.h(androidx.compose.foundation.layout.h_2.r(base, 0f, 0f, UiUtils.dimenToDp(2131165671, comp), 0f, 11))
        // Inside the coins box, this row holds the coin icon followed by a column with the amount
        // and its label.
        val coinsRow = G_2.b(g_2.b, androidx.compose.ui.b_2.k, comp, 54)
        val coinsRowHash = comp.currentKeyHash()
        val coinsRowLocals = comp.currentLocals()
        val coinsRowMod = ComposeModifierHelper.materialize(comp, coinsRowModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, coinsRow, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, coinsRowLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != coinsRowHash) com.yubico.yubikit.core.a_2.p(coinsRowHash, comp, coinsRowHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, coinsRowMod, ComposeNodeFields.setModifier)

        // Coin icon
        val coinIcon = com.twitter.sdk.android.core.models.g_2.E(2131231323, comp, 6)
        val coinMod = androidx.compose.foundation.layout.h_2.r(base, 0f, 0f, UiUtils.dimenToDp(2131165671, comp), 0f, 11)
        ByteUtils.LottieAnimationContent(coinIcon, "Coin icon", coinMod, null, null, 0f, null, comp, 56, 120)

        // Coins column: amount and label
        val coinsColumn = androidx.compose.foundation.layout.r_2.a(g_2.c, androidx.compose.ui.b_2.m, comp, 0)
        val coinsColumnHash = comp.currentKeyHash()
        val coinsColumnLocals = comp.currentLocals()
        val coinsColumnMod = ComposeModifierHelper.materialize(comp, base)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, coinsColumn, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, coinsColumnLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != coinsColumnHash) com.yubico.yubikit.core.a_2.p(coinsColumnHash, comp, coinsColumnHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, coinsColumnMod, ComposeNodeFields.setModifier)

        // Once a count is set, 250 is shown as "250". While userCoins is still null, the amount
        // text is empty.
        val coinsText = userCoins.value?.toString() ?: ""
        comp.startReplaceGroup(142679953)
        val coinNumScale = density.c(UiUtils.dimenToDp(2131165220, comp))
        comp.end(false)
        val coinNumStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296262))
        val coinNumWeight = FontWeight(800)
        val coinNumColor = com.twitter.sdk.android.core.models.c_2.r(2131099664, comp)
        val coinNumTextStyle = androidx.compose.ui.text.J_2(coinNumColor, coinNumScale, coinNumWeight, coinNumStyle, 0L, 0, 0L, 0, 16777176)
        b0_2.b(coinsText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, coinNumTextStyle, comp, 0, 0, 65534)

        comp.startReplaceGroup(142697841)
        val coinLabelScale = density.c(UiUtils.dimenToDp(2131165196, comp))
        comp.end(false)
        val coinLabelStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296263))
        val coinLabelWeight = FontWeight(900)
        val coinLabelColor = com.twitter.sdk.android.core.models.c_2.r(2131099664, comp)
        val coinLabelTextStyle = androidx.compose.ui.text.J_2(coinLabelColor, coinLabelScale, coinLabelWeight, coinLabelStyle, 0L, 0, 0L, 0, 16777176)
        b0_2.b("Moedas", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, coinLabelTextStyle, comp, 6, 0, 65534)
        // The three closes undo the opens above in reverse order: coins column, then coins row,
        // then coins box.
        comp.end(true) // end coins column

        comp.end(true) // end coins row
        comp.end(true) // end coins box

        // User image: remote image when a URL is set, placeholder otherwise
        val hasProfileImage = userImage.value
        // Both image branches below use this same content scale.
        val imageScale = ContentScales.defaultScale

        // A remote image is loaded only when the value is non-null, non-empty and not the literal
        // text "null". For null, "" or "null" the placeholder icon is drawn instead. Any other
        // string is passed to RemoteImage.load.
        if (!hasProfileImage.isNullOrEmpty() && userImage.value != "null") {
            // The two branches use different replace-group keys. Switching between URL and
            // placeholder therefore replaces the group content instead of reusing the other
            // branch's slots.
            comp.startReplaceGroup(1806003888)
            val userImgUrl = userImage.value
            RemoteImage.load(
                userImgUrl ?: "",
                "User image",
                CoroutineIntrinsics.clip(J_2.h(base, UiUtils.dimenToDp(2131165840, comp)), Composable2.circle),
                imageScale,
                null,
                comp,
                1572912,
                4024
            )
            comp.end(false)
        } else {
            comp.startReplaceGroup(1804631084)
            val userIcon = com.twitter.sdk.android.core.models.g_2.E(2131231290, comp, 6)
            // The placeholder gets the same dimension and circular clip as the remote image, so
            // both branches occupy the same spot in the profile row.
            val avatarImageMod = CoroutineIntrinsics.clip(J_2.h(base, UiUtils.dimenToDp(2131165840, comp)), Composable2.circle)
            ByteUtils.LottieAnimationContent(userIcon, "User image", avatarImageMod, null, imageScale, 0f, null, comp, 24632, 104)
            comp.end(false)
        }

        // Change-photo box
        val rightMod = J_2.d(RowScope.a(base), UiUtils.dimenToDp(2131165840, comp))
        // The change-photo box is built like the coins box but is given a different alignment
        // value.
        val rightBox = m_2.e(androidx.compose.ui.b_2.d, false)
        val rightHash = comp.currentKeyHash()
        val rightLocals = comp.currentLocals()
        val rightMod2 = ComposeModifierHelper.materialize(comp, rightMod)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, rightBox, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, rightLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != rightHash) com.yubico.yubikit.core.a_2.p(rightHash, comp, rightHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, rightMod2, ComposeNodeFields.setModifier)

        // "Change photo" text
        comp.startReplaceGroup(-1577229453)
        val changePhotoScale = density.c(UiUtils.dimenToDp(2131165220, comp))
        comp.end(false)
        val changePhotoStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296265))
        val changePhotoWeight = FontWeight(800)
        // The colour comes from a fixed literal through BackgroundStyle.color, not from a
        // resource. The second details line uses the same literal.
        val changePhotoColor = BackgroundStyle.color(4289309097L)
        val changePhotoTextStyle = androidx.compose.ui.text.J_2(changePhotoColor, changePhotoScale, changePhotoWeight, changePhotoStyle, 0L, 0, 0L, 0, 16777176)

        val photoModifier = androidx.compose.foundation.layout.h_2.r(base, UiUtils.dimenToDp(2131165860, comp), 0f, 0f, 0f, 14)
        comp.startReplaceGroup(-1577214864)
        // Same rebuild rule as the other two handlers, here keyed on onChangeUserImageState.
        val photoFnInvalid = comp.changed(onChangeUserImageState)
        var photoFnNew = comp.rememberedValue()
        if (photoFnInvalid || photoFnNew === ComposeEmpty.value) {
            photoFnNew = LatestCallback(onChangeUserImageState, 5)
            comp.updateRememberedValue(photoFnNew)
        }
        val photoFn = photoFnNew as Function0<Unit>
        comp.end(false)
        val photoTextMod = androidx.compose.foundation.a_2.f(photoModifier, false, null, photoFn, 7)
        // photoTextMod carries photoFn. The change-photo label is the only place the
        // onChangeUserImage callback reaches the UI.
        b0_2.b("Alterar Foto", photoTextMod, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, changePhotoTextStyle, comp, 6, 0, 65532)

        // Closes the change-photo box, then the profile row that was opened before the coins box.
        comp.end(true) // end change-photo box
        comp.end(true) // end profile row

        // Details column: user name and second line
        val detailsMod = androidx.compose.foundation.layout.h_2.r(base, 0f, UiUtils.dimenToDp(2131165860, comp), 0f, UiUtils.dimenToDp(2131165267, comp), 5)
        val detailsModifier = J_2.b(detailsMod, 1f)
        // Details column. It follows the profile row inside the body column and holds the name and
        // then the second line.
        val detailsColumn = androidx.compose.foundation.layout.r_2.a(g_2.c, androidx.compose.ui.b_2.n, comp, 48)
        val detailsHash = comp.currentKeyHash()
        val detailsLocals = comp.currentLocals()
        val detailsColumnMod = ComposeModifierHelper.materialize(comp, detailsModifier)

        if (comp.applier !is Applier<*>) { ComposeUpdater.invalidApplier(); throw NullPointerException() }
        comp.startNode()
        if (comp.inserting) comp.createNode(ComposeNodeFields.nodeFactory) else comp.useNode()
        ComposeUpdater.update(comp, detailsColumn, ComposeNodeFields.setMeasurePolicy)
        ComposeUpdater.update(comp, detailsLocals, ComposeNodeFields.setLocals)
        if (comp.inserting || comp.rememberedValue() != detailsHash) com.yubico.yubikit.core.a_2.p(detailsHash, comp, detailsHash, ComposeNodeFields.setKeyHash)
        ComposeUpdater.update(comp, detailsColumnMod, ComposeNodeFields.setModifier)

        // Both detail texts fall back to the empty string until userName and userBio receive
        // values.
        val nameText = userName.value ?: ""
        comp.startReplaceGroup(196867252)
        val nameScale = density.c(UiUtils.dimenToDp(2131165244, comp))
        comp.end(false)
        val nameStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296262))
        val nameWeight = FontWeight(800)
        val nameColor = com.twitter.sdk.android.core.models.c_2.r(2131099664, comp)
        val nameTextStyle = androidx.compose.ui.text.J_2(nameColor, nameScale, nameWeight, nameStyle, 0L, 0, 0L, 0, 16777176)
        b0_2.b(nameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameTextStyle, comp, 0, 0, 65534)

        val bioText = userBio.value ?: ""
        comp.startReplaceGroup(196881908)
        val bioScale = density.c(UiUtils.dimenToDp(2131165220, comp))
        comp.end(false)
        val bioStyle = AppHelper.fontFamily(ByteUtils.resourceFont(2131296263))
        val bioWeight = FontWeight(900)
        // Same literal colour as the change-photo text, unlike the name above, which takes a
        // resource colour.
        val bioColor = BackgroundStyle.color(4289309097L)
        val bioTextStyle = androidx.compose.ui.text.J_2(bioColor, bioScale, bioWeight, bioStyle, 0L, 0, 0L, 0, 16777176)
        b0_2.b(bioText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bioTextStyle, comp, 0, 0, 65534)

        // The last three closes end the details column, the body column and the root box. No node
        // may still be open when the restart group ends.
        comp.end(true) // end details column
        comp.end(true) // end body column
        comp.end(true) // end root box

        // When endRestartGroup returns null, let skips. Otherwise the returned scope receives a
        // ProfileContentLambda with the same four arguments, the original changedFlags and kind 0,
        // which re-runs this method with bit 0 ORed into the flags.
        comp.endRestartGroup()?.let {
            it.d = ProfileContentLambda(model, onBackClick, onLogout, onChangeUserImage, changedFlags, 0)
        }
    }
}
