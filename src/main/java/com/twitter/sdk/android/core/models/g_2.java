package com.twitter.sdk.android.core.models;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import br.talvoria.flamengo.R;

/**
 * Base of image.cache.CacheFiles, which adds only static helpers; nothing is called on it. The
 * screens call two helpers through it: j, which adds a composable destination to a graph, and E,
 * which reads a drawable as a painter.
 */
public abstract class g_2 {

    /**
     * Shows the loading dialog (load_progress, not cancelable) over the screen of context and
     * returns it; the caller dismisses it when the load ends.
     */
    public static AlertDialog o(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(R.layout.load_progress)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    public static void j(androidx.navigation.NavGraphBuilder builder, String route,
            kotlin.jvm.functions.Function4<? super androidx.compose.animation.AnimatedContentScope, ? super androidx.navigation.NavBackStackEntry, ? super androidx.compose.runtime.Composer, ? super Integer, ?> content) {
        androidx.navigation.compose.NavHostKt.composable(builder, route, content);
    }

    public static androidx.compose.ui.res.ResourcePainter E(int id) {
        return androidx.compose.ui.res.ResourcesKt.painterResource(id);
    }

    /** E as the lowered code calls it, with the composer and its flags. */
    public static androidx.compose.ui.res.ResourcePainter E(int id, androidx.compose.runtime.Composer composer, int changed) {
        return E(id);
    }
}
