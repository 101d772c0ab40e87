/*
 * Builds the profile screen from the UserViewModel's state and turns every tap into one of the
 * callbacks passed in, so navigation and actions are handled by the caller. Nothing below the
 * Column is drawn until userState holds a user. The three detail values are kept in state
 * remembered per user, so they are rebuilt only when a different user arrives.
 */
package profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account2.UserViewModel
import data.PositonData

/**
 * The profile: the header (back, logout, picture), the user's rows, the documents the profile
 * lists (a tap opens one by its id) and the links to edit the profile, write to the club and get
 * help. The user and then the documents are loaded once, when the screen is first shown.
 */
@Composable
fun ProfileScreen(
    state: UserViewModel,
    onLoadDocuments: () -> Any?,
    onDocumentClick: (Any?) -> Any?,
    onBack: () -> Any?,
    onLogout: () -> Any?,
    onEditProfile: () -> Any?,
    onContact: () -> Any?,
    onChangePhoto: () -> Any?,
    onHelp: () -> Any?,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // The saved user is loaded, then the documents.
    LaunchedEffect(Unit) {
        ShowLoadingCoroutine(state, context) { onLoadDocuments() }(this)
    }
    val user = state.userState.value
    Column(modifier = Modifier.fillMaxSize()) {
        if (user != null) {
            profile.ProfileScreen(user, { onBack() }, { onLogout() }, { onChangePhoto() })
            // A null sexo becomes an empty string, so the row never gets null text.
            val gender = remember(user) { mutableStateOf(user.sexo ?: "") }
            // The cast throws if UserDisplayValue's result is not a String.
            val birthDate = remember(user) { mutableStateOf(UserDisplayValue(state, 2)() as String) }
            val cpf = remember(user) { mutableStateOf(UserDisplayValue(state, 1)() as String) }
            // Anything in avatarState that is not a list gives no documents, and elements other
            // than PositonData are dropped: a list with 3 entries, 2 of them PositonData, shows 2.
            val documents = (state.avatarState.value as? List<*>)?.filterIsInstance<PositonData>() ?: emptyList()
            // weight(1f) gives the list the height left under the header.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                item { UserInfoItem(user, 0)(this) }
                item { UserInfoItem(user, 1)(this) }
                item { UserInfoItem(user, 2)(this) }
                item { UserDetailItem(gender, 0)(this) }
                item { UserDetailItem(birthDate, 1)(this) }
                item { UserDetailItem(cpf, 2)(this) }
                item { SpacerItem(this) }
                // With no documents the item is left out, so nothing sits between the spacer and
                // the links.
                if (documents.isNotEmpty()) {
                    item { PositionListItems(documents, { onDocumentClick(it.id) }, density)(this) }
                }
                item { ProfileLink("EDITAR PERFIL") { onEditProfile() } }
                item { ProfileLink("FALE CONOSCO") { onContact() } }
                item { ProfileLink("AJUDA") { onHelp() } }
            }
        }
    }
}

@Composable
private fun ProfileLink(text: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the whole padded row takes the tap, not only the text.
    Text(text, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), color = Color(0xFFF00A0A), fontSize = 14.sp)
}
