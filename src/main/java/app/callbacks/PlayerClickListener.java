package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.photo.ImageLoader2;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.PlayerActivity;

/**
 * One click handler per player control; the action code picks the control, from 0 for close
 * through 8, with any other code toggling the expanded view.
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity player, int button) {
        action = button;
        activity = player;
    }

    @Override
    public final void onClick(View v) {
        // Seeks and track changes set seeking first; a state or seek broadcast from the service
        // clears it again.
        switch (action) {
            case 0:
                ImageLoader2.logEvent(169, activity.position, activity.activity);
                activity.finish();
                break;
            case 1:
                // voltar quinze segundos
                // Times are in milliseconds, so 15000 is fifteen seconds; at progress 9000 the
                // target is -6000 and no seek is sent, so seekTo shows no loading state either.
                int seekPositionB = activity.progress - 15000;
                // only seek if the new position is still inside the track
                if (seekPositionB > 0) {
                    activity.seekTo(seekPositionB);
                }
                break;
            case 2:
                //anterior
                ImageLoader2.logEvent(164, activity.position, activity.activity);
                // Until the service reports a prepared track, the index is moved here and
                // playAudio is called directly; after that the service is asked to step by
                // broadcast.
                if (!activity.isPrepared) {
                    activity.seeking = true;
                    // Pre-decrement changes position before playAudio reads it, so index 3 plays
                    // index 2.
                    MainActivity.instance.playAudio(--activity.position);
                } else {
                    activity.seeking = true;
                    activity.showLoading();
                    activity.sendBroadcast(new Intent("com.br.sportm.time.ACTION_PREVIOUS"));
                }
                break;
            case 3:
                activity.togglePlayPause();
                break;
            case 4:
                //proxima
                ImageLoader2.logEvent(165, activity.position, activity.activity);
                if (!activity.isPrepared) {
                    activity.seeking = true;
                    MainActivity.instance.playAudio(++activity.position);
                } else {
                    activity.seeking = true;
                    activity.showLoading();
                    activity.sendBroadcast(new Intent("com.br.sportm.time.ACTION_NEXT"));
                }
                break;
            case 5:
                // avancar quinze segundos
                // With duration 180000 and progress 170000, the target 185000 is past the end and
                // nothing is sent, nor does seekTo show the loading state.
                int seekPositionF = activity.progress + 15000;
                // only seek if the new position is still before the end
                if (seekPositionF < activity.duration) {
                    activity.seekTo(seekPositionF);
                }
                break;
            case 6:
                activity.isShuffle = !activity.isShuffle;
                // The whole shuffle and repeat set is sent on each toggle, not just the changed
                // flag.
                activity.sendConfiguration(activity.isShuffle, activity.isRepeat, activity.isSuperRepeat);
                activity.updateShuffleButton();
                break;
            case 7:
                activity.audioEnabled = !activity.audioEnabled;
                activity.sendConfiguration(activity.isShuffle, activity.isRepeat, activity.isSuperRepeat);
                // Icon and tint follow the value after the toggle.
                if (!activity.audioEnabled) {
                    ((ImageView) activity.viewHolder.favoriteButton).setColorFilter(activity.getResources().getColor(2131099661));
                    ((ImageView) activity.viewHolder.favoriteButton).setImageDrawable(activity.getResources().getDrawable(2131231271));
                } else {
                    ((ImageView) activity.viewHolder.favoriteButton).setColorFilter(activity.getResources().getColor(2131099677));
                    ((ImageView) activity.viewHolder.favoriteButton).setImageDrawable(activity.getResources().getDrawable(2131231270));
                }
                break;
            case 8:
                // Repeat: the service goes on through the playlist instead of stopping after a track.
                activity.isRepeat = !activity.isRepeat;
                activity.sendConfiguration(activity.isShuffle, activity.isRepeat, activity.isSuperRepeat);
                activity.updateRepeatButton();
                break;
            default:
                // Only views that allow expansion react; others ignore the click.
                if (activity.hasLyrics) {
                    activity.expanded = !activity.expanded;
                    activity.updateExpanded();
                }
                break;
        }
    }
}
