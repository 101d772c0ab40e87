/*
 * Plain holder of the player screen's view references with no logic of its own. Each field stays
 * null until the activity assigns it, so any code that reads a field first must run after that
 * assignment.
 */
package player;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/** The views of the audio player screen, set by PlayerActivity after setContentView. */
public final class PlayerViewHolder {
    public ImageView albumArt;
    public ImageView coverImage;
    public ImageView thumbImage;
    public TextView titleText;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView durationText;
    public TextView audioLabel;
    public ImageView shuffleButton;
    public ImageView repeatButton;
    public ImageView favoriteButton;
    public TextView actionButton;
    public View playerArea;
    public ImageView nextButton;
    public ImageView playPauseButton;
    public ImageView prevButton;
    public View touchArea;
    public TextView lyricsText;
    public ImageView lyricsButton;
    public View lyricsBadge;
}
