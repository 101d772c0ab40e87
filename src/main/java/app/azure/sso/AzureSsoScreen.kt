/*
 * Draws a sign-in screen whose fields, error and loading state all come from the LoginViewModel.
 * It first measures the full-screen Box, then lays a background image, a banner and a white panel
 * holding LoginForm on top of it. Form events go to view-model methods, together with the matching
 * handler or the context. Error and loading overlays are drawn last in the same Box, so they sit
 * above the form.
 */
package app.azure.sso

import app.auth.callbacks.AzureSsoResultHandler
import app.auth.callbacks.AzureSsoScreenActions
import ui.dialog.LoadingView
import app.login.SkipBanner
import app.login.LoginForm
import app.login2.LoginViewModel
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.twitter.sdk.android.tweetui.ErrorMessage

@Composable
fun AzureSsoScreen(startAzureSSOViewModel: LoginViewModel,
                   resultHandler: AzureSsoResultHandler,
                   loginHandler: AzureSsoResultHandler,
                   actions: AzureSsoScreenActions,
                   screenActions: AzureSsoScreenActions,
                   callbackHandler: AzureSsoResultHandler,
                   onAdmin: () -> Unit,) {
    val context = LocalContext.current
    val density = LocalDensity.current.density

    // Screen size in dp; the content is only laid out once it has been measured.
    var bgState = remember { mutableStateOf<IntSize?>(null) }
    val modifier = Modifier.fillMaxSize()

    // Converts the measured pixel size to dp by dividing by density, e.g. 1080 × 2400 px at
    // density 2.75 gives 392 × 872 dp. Writing the state recomposes the Box.
    Box(modifier = modifier.onGloballyPositioned { coordinates ->
        bgState.value = IntSize(
            (coordinates.size.width / density).toInt(),
            (coordinates.size.height / density).toInt()
        )
    }) {
        // Content is skipped on the first pass, before any size has been measured.
        if (bgState.value != null) {
            Image(
                painter = painterResource(2131231446),
                contentDescription = "BackgroundImage",
                modifier = modifier.offset(0.dp, (-1).dp),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The banner's back goes to actions, while the form's back below goes to
                    // screenActions.
                    SkipBanner({ actions.onBack() }, onAdmin)
                }
                // The panel is at least the screen height less 128 dp, e.g. 872 dp gives a 744 dp
                // minimum.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(min = (bgState.value!!.height - 128).dp)
                        .background(androidx.compose.ui.graphics.Color.White)
                ) {
                    val maxOffset = startAzureSSOViewModel.getToken()
                    // The cast throws if tokenState holds null or a non-String value.
                    val offsetState = startAzureSSOViewModel.tokenState.value as String
                    // Submit passes loginHandler, the Azure login passes resultHandler, and cancel
                    // and help both go to callbackHandler.
                    LoginForm(maxOffset, offsetState,
                        { startAzureSSOViewModel.onTokenChange(it) },
                        { startAzureSSOViewModel.onTokenStateChange(it) },
                        { startAzureSSOViewModel.onSubmit(it, loginHandler) },
                        { startAzureSSOViewModel.onOptionChange(it) },
                        { startAzureSSOViewModel.startLogin(context) },
                        { startAzureSSOViewModel.startAzureLogin(context, resultHandler) },
                        { screenActions.onBack() },
                        { callbackHandler.onCancel() },
                        { callbackHandler.onHelp() })
                }
            }
        }

        // This sits outside the size check, so an error can show even before measurement.
        val errorState = startAzureSSOViewModel.errorMessage.value
        if (errorState != null) {
            ErrorMessage(null, startAzureSSOViewModel.errorMessage.value!!, { startAzureSSOViewModel.dismissError() })
        }

        // The colour is traced as (153 shl 24) + 0xFFFFFF = 0x99FFFFFF, masked with opaque black
        // 0xFF000000, giving 0x99000000. That is black with alpha 153/255.
        if (startAzureSSOViewModel.loadingVisible.value == true) {
            // Black overlay at 60% opacity behind the loading indicator.
            Box(
                modifier = modifier.background(
                    androidx.compose.ui.graphics.Color(
                        ((0.6f.coerceIn(0f, 1f) * 255).toInt() shl 24) + 0xFFFFFF and Color.parseColor("#000000")
                    )
                ),
                contentAlignment = Alignment.Center
            ) {
                LoadingView()
            }
        }
    }
}
