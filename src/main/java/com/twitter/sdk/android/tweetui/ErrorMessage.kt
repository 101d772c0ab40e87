package com.twitter.sdk.android.tweetui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An error shown over the screen in a dialog: the message and an OK button. Both the button and
 * dismissing the dialog call onDismiss, which clears the error.
 */
@Composable
fun ErrorMessage(modifier: Modifier?, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = onDismiss) { Text("OK") } },
        modifier = modifier ?: Modifier,
        text = { Text(message) },
    )
}
