/*
 * Lifecycle observer for TimelineActivity that shows each emitted error's message as a short
 * toast.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.TimelineActivity;

import results.ErrorResult;

public final class TimelineObserver implements Observer {
    public final TimelineActivity activity;

    public TimelineObserver(TimelineActivity timelineActivity) {
        this.activity = timelineActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Emitted values must be ErrorResult, and anything else throws ClassCastException here.
        ErrorResult errorResult = (ErrorResult) obj;
        Toast.makeText(this.activity.activity, errorResult.message, Toast.LENGTH_SHORT).show();
    }
}
