package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The busy sign shown over a screen while a request runs: a dark rounded badge reading "Carregando…".
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.background(Color.Black, RoundedCornerShape(12.dp)).padding(horizontal = 24.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("Carregando\u2026", color = Color.White, fontSize = 14.sp)
    }
}
