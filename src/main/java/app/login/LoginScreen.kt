/*
 * Builds a Compose login form in which the text fields, the password-visibility toggle and the
 * keep-connected checkbox keep their own remembered state and also report each change to the
 * caller through callbacks. Typed email/CPF and password are written to local state first and then
 * sent out through onChangeEmailOrCpf and onChangePassword. The login button's enabled state,
 * however, is computed from the emailOrCpf and password parameters. The caller must therefore
 * store what the callbacks report and recompose with those values before the button becomes
 * active. The forgot-password, external-entry, register and first-access actions are only
 * forwarded to their callbacks, and the form does no navigation of its own.
 */
package app.login

import br.talvoria.flamengo.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.components.Checkbox
import app.text.FontSizeRange
import com.twitter.sdk.android.tweetcomposer.K
import com.twitter.sdk.android.tweetcomposer.M
import com.twitter.sdk.android.tweetcomposer.N
import com.twitter.sdk.android.tweetcomposer.e
import com.twitter.sdk.android.tweetcomposer.g

/**
 * Formulário de login: e-mail ou CPF, senha, "manter conectado", "esqueci minha senha",
 * entrada com conta externa, cadastro e primeiro acesso via parceiro.
 * As ações são repassadas pelos callbacks.
 */
@Composable
public fun LoginForm(
    emailOrCpf: String,
    password: String,
    onChangeEmailOrCpf: (String) -> Unit,
    onChangePassword: (String) -> Unit,
    onKeepConnectedClick: (Boolean) -> Unit,
    onChangePasswordVisibility: (Boolean) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onLoginClick: () -> Unit,
    onEnterFlaIdClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onFirstSignupClick: () -> Unit,
) {
    // The outer Box gives the whole form uneven horizontal padding, with 16 at the start and 30 at
    // the end, so the content sits off-centre toward the start edge.
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 16.M(),
                end = 30.M(),
            ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            e(
                text = "Faça login e entre na sua conta",
                fontSizeRange = FontSizeRange(12.N(), 17.N()),
                style = TextStyle(
                    color = "#393939".K(),
                    fontSize = 17.N(),
                    fontFamily = FontFamily(Font(R.font.paragraph_semibold)),
                    fontWeight = FontWeight.W700,
                ),
                modifier = Modifier.padding(top = 24.M()),
            )

            // The inner Column owns all of the form's remembered state, so every state holder
            // below is scoped to this Column's place in the composition.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // remember reads emailOrCpf only on the first composition, so a later change to
                // the parameter does not reset the field while this Column stays composed. Only
                // typing changes emailOrCpfText after that.
                var emailOrCpfText by remember {
                    mutableStateOf(emailOrCpf)
                }
                // The password text follows the same rule as the email field: it is seeded once
                // from the password parameter and is then driven only by typing.
                var passwordText by remember {
                    mutableStateOf(password)
                }
                // The field starts with passwordVisible false, so the password is masked on first
                // display.
                var passwordVisible by remember {
                    mutableStateOf(false)
                }
                // The suffix icon is kept as a drawable resource id in Int state, so the toggle
                // below can swap the image by assigning a new id. It starts as visibility, which
                // matches the masked starting state.
                var showPassword by remember {
                    mutableIntStateOf(R.drawable.visibility)
                }
                // onValueChange updates the local text before calling the callback, so the field
                // shows each keystroke even if the caller never recomposes with the new value.
                TextField(
                    hint = "E-mail",
                    value = emailOrCpfText,
                    onValueChange = {
                        emailOrCpfText = it
                        onChangeEmailOrCpf(it)
                    },
                    modifier = Modifier.padding(top = 24.M()).fillMaxWidth(),
                )
                // password is the negation of passwordVisible, so the field masks its text exactly
                // when the visibility flag is false.
                TextField(
                    hint = "Senha",
                    value = passwordText,
                    password = !passwordVisible,
                    onValueChange = {
                        passwordText = it
                        onChangePassword(it)
                    },
                    suffixIcon = showPassword,
                    suffixIconStyle = IconStyle(g(17.M(), 17.M()), PaddingValues(12.M())),
                    onSuffixIconClick = {
                        onChangePasswordVisibility(!passwordVisible)
                        passwordVisible = !passwordVisible
                        showPassword = if (passwordVisible) {
                            // Trace of one tap from the start: the callback receives true,
                            // passwordVisible becomes true, the field unmasks and the icon becomes
                            // visibility_off. A second tap sends false, masks the field again and
                            // restores the visibility icon.
                            R.drawable.visibility_off
                        } else {
                            R.drawable.visibility
                        }
                    },
                    modifier = Modifier.padding(top = 16.M()).fillMaxWidth(),
                )

                // SpaceEvenly places equal gaps before, between and after the forgot-password link
                // and the keep-connected group across the full row width.
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 16.M()).fillMaxWidth(),
                ) {
                    // The remembered interaction source keeps the same instance across
                    // recompositions. With indication set to null below, tapping the link fires
                    // the callback without any visual press feedback.
                    val forgotPasswordInteractionSource = remember { MutableInteractionSource() }
                    e(
                        text = "esqueci minha senha".uppercase(),
                        fontSizeRange = FontSizeRange(10.N(), 12.N()),
                        style = TextStyle(
                            color = "#F00A0A".K(),
                            fontSize = 12.N(),
                            fontFamily = FontFamily(Font(R.font.paragraph_semibold)),
                            fontWeight = FontWeight.W700,
                        ),
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable(
                            interactionSource = forgotPasswordInteractionSource,
                            indication = null,
                        ) {
                            // The form only forwards the forgot-password tap; it opens nothing
                            // itself.
                            onForgotPasswordClick()
                        },
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The keep-connected state always starts unchecked, whatever the caller
                        // holds. The caller learns the value only through onKeepConnectedClick.
                        var keepConnected by remember {
                            mutableStateOf(false)
                        }
                        // The local flag is updated before the callback runs, so the checkbox
                        // redraws with its new value even if the caller ignores the change.
                        Checkbox(
                            checked = keepConnected,
                            onCheckedChange = { checked ->
                                keepConnected = checked
                                onKeepConnectedClick(checked)
                            },
                        )
                        // The label is plain text with no click handler, so tapping the words does
                        // not toggle the checkbox; only the Checkbox itself does.
                        e(
                            text = "Manter Conectado",
                            fontSizeRange = FontSizeRange(8.N(), 12.N()),
                            style = TextStyle(
                                color = "#393939".K(),
                                fontFamily = FontFamily(Font(R.font.paragraph_light_regular)),
                                fontSize = 12.N(),
                                lineHeight = 16.N(),
                                fontWeight = FontWeight.W400,
                            ),
                        )
                    }
                }

                // This fixed vertical gap separates the option row from the login button.
                Spacer(
                    modifier = Modifier.height(24.M()),
                )

                // Enabled state follows the values passed in; disabled button is drawn translucent
                val isEnabled = password.isNotEmpty() && emailOrCpf.isNotEmpty()
                // The button stays clickable while it is translucent, so the guard in onClick is
                // what blocks the login. For example, with emailOrCpf "a@b" and password "",
                // isEnabled is false: the alpha is 0.6 and taps are ignored until the caller
                // passes a non-empty password.
                StartButton(
                    ModifierButton = Modifier.alpha(if (isEnabled) 1.0f else 0.6f),
                    onClick = {
                        if (isEnabled) {
                            onLoginClick()
                        }
                    },
                )

                // The divider row draws a centred caption between two hairlines and has 24 of
                // vertical padding above and below.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(vertical = 24.M()).fillMaxWidth(),
                ) {
                    // Each side line has weight 1f, so the two lines split the width left over
                    // after the caption equally.
                    Box(
                        modifier = Modifier.height(1.dp).weight(1f).background("#E4E4E4".K()),
                    )
                    e(
                        text = "Uma nova experiência\nmais segura e prática",
                        fontSizeRange = FontSizeRange(10.N(), 14.N()),
                        style = TextStyle(
                            color = Color(0xFF393939),
                            fontSize = 14.N(),
                            fontFamily = FontFamily(Font(R.font.paragraph_semibold)),
                            fontWeight = FontWeight.W700,
                            textAlign = TextAlign.Center,
                        ),
                        modifier = Modifier.padding(horizontal = 8.M()),
                    )
                    Box(
                        modifier = Modifier.height(1.dp).weight(1f).background("#E4E4E4".K()),
                    )
                }

                // Unlike the login button, this button has no enabled check, so every tap is
                // forwarded to onEnterFlaIdClick.
                StartWithIconButton(
                    onClick = {
                        onEnterFlaIdClick()
                    },
                )

                // This Box centres the register prompt row horizontally and places 24 of space
                // above it.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxWidth().padding(top = 24.M()),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // This uses the same pattern as the forgot-password link: a remembered
                        // interaction source with a null indication makes "Crie Aqui!" clickable
                        // without a ripple.
                        val registerInteractionSource = remember { MutableInteractionSource() }
                        e(
                            text = "Ainda não possui cadastro?",
                            fontSizeRange = FontSizeRange(10.N(), 14.N()),
                            style = TextStyle(
                                color = Color(0xFF393939),
                                fontSize = 14.N(),
                                fontFamily = FontFamily(Font(R.font.paragraph_regular)),
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Center,
                            ),
                        )

                        // A fixed 8-unit gap separates the question from the clickable link.
                        Spacer(
                            modifier = Modifier.width(8.M()),
                        )

                        // Only this red text is clickable; the question before it does not respond
                        // to taps.
                        e(
                            text = "Crie Aqui!",
                            fontSizeRange = FontSizeRange(10.N(), 14.N()),
                            style = TextStyle(
                                color = Color(0xFFF00A0A),
                                fontSize = 14.N(),
                                fontFamily = FontFamily(Font(R.font.paragraph_semibold)),
                                fontWeight = FontWeight.W700,
                                textAlign = TextAlign.Center,
                            ),
                            modifier = Modifier.clickable(
                                interactionSource = registerInteractionSource,
                                indication = null,
                            ) {
                                onRegisterClick()
                            },
                        )
                    }
                }

                // Primeiro acesso
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 50.M()),
                ) {
                    // The first-access card draws a dark background with 6-unit rounded corners
                    // over the full width. Its text is white so it stays readable on that
                    // background.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFF2D2D2D), RoundedCornerShape(6.M())),
                    ) {
                        // The embedded \n characters fix the line breaks. This Text has no
                        // fontSizeRange, so its size is set only by the 14 in the style.
                        Text(
                            text = "Já possui cadastro em um dos\nparceiros do Aurora e é o seu\nprimeiro acesso ao Aurora-ID?",
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 14.N(),
                                fontFamily = FontFamily(Font(R.font.helvetica_light)),
                                fontWeight = FontWeight.W600,
                                textAlign = TextAlign.Center,
                            ),
                            modifier = Modifier.padding(
                                start = 16.M(),
                                top = 16.M(),
                                end = 16.M(),
                            ),
                        )
                        // clickable comes before padding in the chain, so the padded area around
                        // "Clique Aqui!" also receives taps. No indication override is given, so
                        // this link keeps the default press feedback, unlike the other text links.
                        Text(
                            text = "Clique Aqui!",
                            style = TextStyle(
                                color = Color(0xFFF00A0A),
                                fontSize = 14.N(),
                                fontFamily = FontFamily(Font(R.font.paragraph_semibold)),
                                fontWeight = FontWeight.W700,
                            ),
                            modifier = Modifier
                                .clickable(onClick = onFirstSignupClick)
                                .padding(
                                    start = 16.M(),
                                    top = 8.M(),
                                    end = 16.M(),
                                    bottom = 16.M(),
                                ),
                        )
                    }
                }
            }
        }
    }
}
