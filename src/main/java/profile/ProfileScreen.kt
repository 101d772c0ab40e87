/*
 * Draws the profile header. A back text and a logout icon sit on top, then a round user picture
 * with an "Alterar Foto" link beside it, then the centred name and email. The picture URL, name
 * and email start as null. They are filled only by setter lambdas handed to AgendaFragment inside
 * a LaunchedEffect keyed on model, and each write recomposes the parts that read it. The three
 * caller callbacks are read through rememberUpdatedState, so every click runs the newest lambda
 * the caller passed.
 */
package profile

import br.talvoria.flamengo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import models.user.UserModel

/**
 * None of the three callbacks runs during composition; each one runs only from its clickable
 * modifier.
 */
@Composable
fun ProfileScreen(
    model: UserModel,
    onBackClick: () -> Unit,
    onLogout: () -> Unit,
    onChangeUserImage: () -> Unit,
) {
    // Used only to turn dimension resources into sp for the font sizes below.
    val density = LocalDensity.current
    val context = LocalContext.current
    // If the parent recomposes with a new lambda, the clickable blocks created earlier read this
    // state when clicked, so they still call the new lambda and not the first one captured.
    val currentOnBackClick by rememberUpdatedState(onBackClick)
    val currentOnLogout by rememberUpdatedState(onLogout)
    val currentOnChangeUserImage by rememberUpdatedState(onChangeUserImage)

    // These are remembered without a key, so they survive a change of model; values from the
    // previous model stay on screen until the new setters overwrite them.
    var imageUrl by remember {
        androidx.compose.runtime.mutableStateOf<String?>(
            null,
        )
    }
    var name by remember {
        androidx.compose.runtime.mutableStateOf<String?>(
            null,
        )
    }
    var email by remember {
        androidx.compose.runtime.mutableStateOf<String?>(
            null,
        )
    }

    // When model changes, by equality, Compose cancels the running effect and starts it again with
    // the new model; recompositions with an equal model leave it running.
    LaunchedEffect(model) {
        // Each lambda writes the matching snapshot state; any write, from whatever thread
        // AgendaFragment uses, schedules recomposition of the Text and image that read it.
        AgendaFragment(
            model,
            imageUrl = {
                imageUrl = it
            },
            name = {
                name = it
            },
            email = {
                email = it
            },
        )
    }

    // A Box stacks its children from the top-left, so the button Row and the Column below are
    // drawn on top of each other, with the Column painted last; the clip comes before the
    // background so the colour takes the shape with only the bottom corners rounded.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomEnd = dimensionResource(R.dimen.profile_corner_radius),
                        bottomStart = dimensionResource(R.dimen.profile_corner_radius),
                    ),
                ).background(colorResource(R.color.profile_header), RectangleShape),
    ) {
        // SpaceBetween puts the back text at the left edge and the logout icon at the right edge.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.profile_padding)).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Back button
            Text(
                "Voltar",
                modifier =
                    Modifier.clickable {
                        currentOnBackClick()
                    },
                style =
                    TextStyle(
                        color = colorResource(R.color.velvet),
                        fontSize = with(density) { dimensionResource(R.dimen.profile_text_size).toSp() },
                        fontWeight = FontWeight(900),
                        fontFamily = FontFamily(Font(R.font.inter_black)),
                    ),
            )
            // Logout button
            Image(
                painterResource(id = R.drawable.logout),
                contentDescription = "Logout icon",
                modifier =
                    Modifier
                        .size(dimensionResource(R.dimen.profile_icon_size))
                        .clickable {
                            currentOnLogout()
                        },
            )
        }

        // This Column fills the same Box as the button Row and is painted over it; its picture row
        // uses the same top padding as the button Row.
        Column(modifier = Modifier.fillMaxWidth()) {
            // User image
            Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.profile_padding)).fillMaxWidth()) {
                // Empty slot balancing the "Alterar Foto" box on the other side
                Box(modifier = Modifier.weight(1f).height(dimensionResource(R.dimen.profile_image_size)))
                // The placeholder is also chosen for the literal text "null", so a value like that
                // is never handed to the image loader; for example, imageUrl = "null" shows the
                // person drawable.
                if (imageUrl.isNullOrEmpty() || imageUrl == "null") {
                    Image(
                        painterResource(id = R.drawable.person),
                        contentDescription = "User image",
                        modifier =
                            Modifier
                                .size(dimensionResource(R.dimen.profile_image_size))
                                .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // In this branch imageUrl is non-empty, but a delegated var cannot be
                    // smart-cast, so the ?: "" fallback is still needed to get a non-null value.
                    AsyncImage(
                        model = imageUrl ?: "",
                        contentDescription = "User image",
                        modifier =
                            Modifier
                                .size(dimensionResource(R.dimen.profile_image_size))
                                .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
                // This box and the empty one before the picture share the leftover width equally,
                // so the picture stays centred; CenterStart places the link at the left of this
                // box, centred in height against the picture.
                Box(
                    modifier = Modifier.weight(1f).height(dimensionResource(R.dimen.profile_image_size)),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Change user image
                    Text(
                        "Alterar Foto",
                        modifier =
                            Modifier
                                .padding(start = dimensionResource(R.dimen.profile_spacing))
                                .clickable { currentOnChangeUserImage() },
                        style =
                            TextStyle(
                                color = Color(0xFFA9A9A9),
                                fontSize = with(density) { dimensionResource(R.dimen.profile_text_size).toSp() },
                                fontWeight = FontWeight(800),
                                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                            ),
                    )
                }
            }
            // Name and email are centred under the picture, with profile_spacing above them and
            // profile_padding below.
            Column(
                modifier =
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.profile_spacing),
                            bottom = dimensionResource(R.dimen.profile_padding),
                        ).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // User name
                Text(
                    text = name.orEmpty(),
                    style =
                        TextStyle(
                            color = colorResource(R.color.night),
                            fontSize = with(density) { dimensionResource(R.dimen.profile_name_text_size).toSp() },
                            fontWeight = FontWeight(800),
                            fontFamily = FontFamily(Font(R.font.inter_black)),
                        ),
                )
                // User email
                Text(
                    text = email.orEmpty(),
                    style =
                        TextStyle(
                            color = Color(0xFFA9A9A9),
                            fontSize = with(density) { dimensionResource(R.dimen.profile_text_size).toSp() },
                            fontWeight = FontWeight(900),
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                        ),
                )
            }
        }
    }
}
