package com.twitter.sdk.android.core.models;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import br.talvoria.flamengo.R;

/**
 * Base of image.cache.CacheFiles, which adds only static helpers; nothing is called on it.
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
}
