// Part of the stand-in for com.twitter.sdk.android.tweetui.b_2: the error dialog it shows (b_2.a), an
// alert with an optional title, the message and an OK button that dismisses it.
package com.twitter.sdk.android.tweetui

import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

fun errorDialog(title: String?, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Text("OK", modifier = Modifier.clickable(onClick = onDismiss)) },
        title = title?.let { { Text(it) } },
        text = { Text(message) },
    )
}
