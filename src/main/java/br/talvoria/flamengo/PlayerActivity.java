/*
 * Plays one playlist audio by sending broadcast intents to the playback side and showing its state
 * on screen. onCreate reads position, duration text, audio id and a push flag from the intent; a
 * push with id 0 or -1 opens the playlist instead. Otherwise it binds views, sets up six
 * receivers, requests "getAudio", wires the buttons and broadcasts HAS_PLAYING. The flags
 * isPrepared, isPlaying and seeking decide what togglePlayPause sends and what the label shows,
 * and tickProgress advances elapsed time while playing. onDestroy unregisters the receivers and
 * cancels the pending tick.
 */
package br.talvoria.flamengo;

import player.PlayerViewHolder;

import gb.ApiRequest;
import app.callbacks.CallbackAdapter;
import app.callbacks.PlayerBroadcastReceiver;
import app.callbacks.PlayerClickListener;
import app.callbacks.PlayerSeekBarListener;
import handlers.HandlerCallback;
import app.feed.AppUtils;
import app.photo.ImageLoader2;
import app.cashback.ui.GlobalLayoutListener;
import app.sidemenu.callbacks.DispatchRunnable;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import data.Audio;
import data.PlaylistItemData;

import java.util.Locale;

import org.json.JSONObject;

import utils.AsyncOperation.IAsyncOpCallback;

public class PlayerActivity extends MainActivity implements IAsyncOpCallback {
   /** The track's length as the playlist shows it ("duracao" text). */
   public String durationLabel;
   /** The track's length in milliseconds, as the playback service reports it. */
   public int duration;
   /**
    * Latest runnable posted by tickProgress, kept so onDestroy can remove it from progressHandler.
    */
   public DispatchRunnable progressRunnable;
   public PlayerViewHolder viewHolder;
   /**
    * True while waiting for playback to start or a seek to land; showLoading acts only then, and
    * tickProgress and updatePlayPauseButton leave the seek bar and label alone while it holds.
    */
   public boolean seeking = false;
   /**
    * While false, togglePlayPause asks MainActivity to play the position instead of broadcasting
    * play or pause.
    */
   public boolean isPrepared = false;
   public boolean isPlaying = false;
   public int seekStep = 1000;
   /**
    * Elapsed time in milliseconds; tickProgress adds 1000 per tick.
    */
   public int progress = 0;
   /**
    * Index in MainActivity's audio list of the audio on screen; also sent with HAS_PLAYING and
    * passed to trackEvent.
    */
   public int position = 0;
   /**
    * From the "push" extra; bindAudio clears it after adding and starting the audio, so a later
    * bind neither adds nor starts it again.
    */
   public boolean fromPush = false;
   public boolean autoPlay = true;
   public boolean isRepeat = false;
   /** Repeat over the whole playlist; sent to the service as "superRepeat". */
   public boolean isSuperRepeat = false;
   public boolean isShuffle = false;
   public boolean isFavorite = false;
   /**
    * Sent as the "audio" extra with every configuration broadcast.
    */
   public boolean audioEnabled = true;
   public boolean hasLyrics = false;
   /** Whether the lyrics are shown; only toggled while hasLyrics. */
   public boolean expanded = false;
   /**
    * Null until assigned; it must be set before tickProgress runs while isPlaying, and onDestroy
    * checks it before removing the tick.
    */
   public Handler progressHandler = null;
   /**
    * Each receiver is paired in onCreate with its own action filter and unregistered in onDestroy;
    * configReceiver uses the same CHANGE_CONFIGURATION action that sendConfiguration broadcasts.
    */
   public final PlayerBroadcastReceiver preparedReceiver = new PlayerBroadcastReceiver(this, 0);
   public final PlayerBroadcastReceiver seekToReceiver = new PlayerBroadcastReceiver(this, 1);
   public final PlayerBroadcastReceiver configReceiver = new PlayerBroadcastReceiver(this, 2);
   public final PlayerBroadcastReceiver stateChangeReceiver = new PlayerBroadcastReceiver(this, 3);
   public final PlayerBroadcastReceiver stopReceiver2 = new PlayerBroadcastReceiver(this, 4);
   public final PlayerBroadcastReceiver getPlayerReceiver = new PlayerBroadcastReceiver(this, 5);
   /**
    * Receives the operation results that onOperationComplete posts.
    */
   public final Handler messageHandler = new Handler(new HandlerCallback(this, 17));

   /**
    * Splits milliseconds into seconds, minutes and hours, each taken modulo the next unit, and
    * drops the hours part when it is zero; for example 3725000 gives 1 hour, 2 minutes, 5 seconds,
    * shown as "01:02:05", and 125000 gives "02:05".
    */
   public static String formatTime(int milliseconds) {
      int seconds = milliseconds / 1000 % 60;
      // The char constant is used for its numeric value, 60000, the milliseconds in a minute.
      int minutes = milliseconds / '\uea60' % 60;
      // Hours wrap at 24, so a length of 25 hours shows as 01.
      int hours = milliseconds / 3600000 % 24;
      return hours > 0
         ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
         : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
   }

   /**
    * Only acts while seeking: the label gets a loading string resource, no icon and a grey tint;
    * otherwise it is left unchanged.
    */
   public final void showLoading() {
      if (this.seeking) {
         ((TextView)this.viewHolder.audioLabel)
            .setText(this.getResources().getString(2132017254));
         ((TextView)this.viewHolder.audioLabel)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
         ((TextView)this.viewHolder.audioLabel).getBackground().setTint(Color.parseColor("#30C5C5C5"));
         ((TextView)this.viewHolder.audioLabel)
            .setTextColor(this.getResources().getColor(R.color.color_white));
      }
   }

   /**
    * The seek bar takes progress in milliseconds and the elapsed text shows it through formatTime.
    */
   public final void updateSeekBar() {
      ((SeekBar)this.viewHolder.seekBar).setProgress(this.progress);
      ((TextView)this.viewHolder.currentTimeText).setText(formatTime(this.progress));
   }

   /**
    * Requests one audio by id, with this activity as operation callback and operation code 0.
    */
   public final void loadAudio(int id) {
      MainActivity activity = this.activity;
      ApiRequest request = new ApiRequest(activity);
      request.appendNullableParam(id, "id");
      request.validateCallback = new CallbackAdapter(this, 5);
      request.operationCode = 0;
      request.operationCallback = this;
      request.sendGetRequest("getAudio");
   }

   /**
    * Fills cover, thumbnail and title from a playlist item, each only when present; both images
    * load the same URL.
    */
   public final void bindAudio(PlaylistItemData obj) {
      if (obj.getImg() != null) {
         ImageLoader2.load(this.activity, obj.getImg(), (ImageView)this.viewHolder.coverImage);
         ImageLoader2.load(this.activity, obj.getImg(), (ImageView)this.viewHolder.thumbImage);
      }

      if (obj.getTitulo() != null) {
         ((TextView)this.viewHolder.titleText).setText(obj.getTitulo());
      }

      // For a push launch the audio is added to MainActivity's list and started at the index where
      // the list holds it.
      if (this.fromPush) {
         MainActivity.instance.addAudio(new Audio(
            obj.getId(),
            ImageLoader2.resolveUrl(obj.getAudio()),
            this.getResources().getString(2132017202),
            obj.getTitulo(),
            ImageLoader2.formatDate(obj.getDataHora())
         ));
         // It plays where the list holds it (at the end when it was new).
         for (int i = 0; i < MainActivity.instance.getAudioList().size(); i++) {
            // No break, so with duplicate ids the last match wins; with no match position keeps
            // its previous value.
            if (MainActivity.instance.getAudioList().get(i).getId() == obj.getId()) {
               this.position = i;
            }
         }
         // position has to be settled first, since togglePlayPause plays or reports that index.
         this.togglePlayPause();
         this.fromPush = false;
      }

      this.isShuffle = false;
      // Repaints the lyrics button and badge from isFavorite.
      this.updateFavoriteButton();
      // With lyrics, isFavorite keeps its value; without, it is cleared and the button repainted
      // grey with the badge hidden.
      if (obj.getLyrics() != null) {
         this.hasLyrics = true;
         ((TextView)this.viewHolder.lyricsText).setText(obj.getLyrics());
      } else {
         this.hasLyrics = false;
         this.isFavorite = false;
         this.updateFavoriteButton();
      }
   }

   /**
    * Three cases: not prepared, it marks seeking, shows loading and asks MainActivity to play the
    * position; prepared and paused, it reports event 166 and broadcasts ACTION_PLAY; playing, it
    * reports event 167 and broadcasts ACTION_PAUSE.
    */
   public final void togglePlayPause() {
      if (!this.isPrepared) {
         // Must come before showLoading, which does nothing while seeking is false.
         this.seeking = true;
         this.showLoading();
         MainActivity.instance.playAudio(this.position);
      } else if (!this.isPlaying) {
         MainActivity activity = this.activity;
         ImageLoader2.trackEvent(166, this.position, activity);
         this.sendBroadcast(new Intent("com.br.sportm.time.ACTION_PLAY"));
      } else {
         MainActivity activity = this.activity;
         ImageLoader2.trackEvent(167, this.position, activity);
         this.sendBroadcast(new Intent("com.br.sportm.time.ACTION_PAUSE"));
      }
   }

   /**
    * Marks seeking and shows loading, then broadcasts the target in the "position" extra.
    */
   public final void seekTo(int position) {
      this.seeking = true;
      this.showLoading();
      Intent intent = new Intent("com.br.sportm.time.ACTION_SEEKTO");
      intent.putExtra("position", position);
      this.sendBroadcast(intent);
   }

   /**
    * Sends the given flags, not the fields, so callers pass the current states; receivers must
    * read the shuffle flag under the key "shufle" exactly as spelled here.
    */
   public final void sendConfiguration(boolean shuffle, boolean repeat, boolean repeatAudios) {
      Intent intent = new Intent("com.br.sportm.time.CHANGE_CONFIGURATION");
      intent.putExtra("shufle", shuffle);
      intent.putExtra("repeat", repeat);
      intent.putExtra("superRepeat", repeatAudios);
      intent.putExtra("audio", this.audioEnabled);
      this.sendBroadcast(intent);
   }

   /**
    * Counts one second even while seeking, so the bar catches up once seeking clears. While
    * playing it posts a new DispatchRunnable 1000 ms later and stores it in progressRunnable, so
    * onDestroy can remove the latest one; with isPlaying false nothing is posted.
    */
   public final void tickProgress() {
      this.progress += 1000;
      if (!this.seeking) {
         this.updateSeekBar();
      }

      if (this.isPlaying) {
         DispatchRunnable runnable = this.progressRunnable = new DispatchRunnable(this, 3);
         this.progressHandler.postDelayed(runnable, 1000L);
      }
   }

   @Override
   public final void onOperationComplete(int opId, JSONObject json, boolean success) {
      // Wraps the operation id, response and success flag in a Bundle and sends it to
      // messageHandler.
      Message msg = new Message();
      Bundle b = AppUtils.createBundle(opId, "opId");
      com.yubico.yubikit.core.a_2.t(json, b, "response", "success", success);
      msg.setData(b);
      this.messageHandler.sendMessage(msg);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      // In a push launch position and durationLabel are not read, so position stays 0 and
      // durationLabel null until bindAudio sets the position.
      this.fromPush = intent.getBooleanExtra("push", false);
      if (!this.fromPush) {
         this.position = intent.getIntExtra("position", 0);
         this.durationLabel = intent.getStringExtra("duracao");
      }

      int audioId = intent.getIntExtra("id", 0);
      // A push without a usable id (0 when the extra is missing, or -1) opens the playlist and
      // finishes; no views are bound and no receivers set up in that case.
      if (this.fromPush && (audioId == 0 || audioId == -1)) {
         Intent playlistIntent = new Intent(this, PlaylistActivity.class);
         this.startActivity(playlistIntent);
         this.finish();
      } else {
         this.setContentView(R.layout.player_layout);
         PlayerViewHolder holder = new PlayerViewHolder();
         holder.albumArt = (ImageView)this.findViewById(2131362342);
         holder.coverImage = (ImageView)this.findViewById(2131362337);
         holder.thumbImage = (ImageView)this.findViewById(2131362339);
         holder.titleText = (TextView)this.findViewById(2131362833);
         ConstraintLayout layout = (ConstraintLayout)this.findViewById(2131362318);
         holder.seekBar = (SeekBar)this.findViewById(2131362714);
         holder.currentTimeText = (TextView)this.findViewById(2131362943);
         holder.durationText = (TextView)this.findViewById(2131363077);
         holder.audioLabel = (TextView)this.findViewById(2131362831);
         holder.shuffleButton = (ImageView)this.findViewById(2131362376);
         holder.repeatButton = (ImageView)this.findViewById(2131362379);
         holder.favoriteButton = (ImageView)this.findViewById(2131362363);
         holder.actionButton = (TextView)this.findViewById(2131363166);
         holder.playerArea = this.findViewById(2131361901);
         holder.nextButton = (ImageView)this.findViewById(2131362373);
         holder.playPauseButton = (ImageView)this.findViewById(2131362333);
         holder.prevButton = (ImageView)this.findViewById(2131362364);
         holder.touchArea = this.findViewById(2131362272);
         holder.lyricsText = (TextView)this.findViewById(2131362953);
         holder.lyricsButton = (ImageView)this.findViewById(2131362360);
         holder.lyricsBadge = this.findViewById(2131363137);
         this.viewHolder = holder;
         // All six receivers are in place before loadAudio and the HAS_PLAYING broadcast later in
         // onCreate.
         IntentFilter onPreparedFilter = new IntentFilter("com.br.sportm.time.ON_PREPARED");
         androidx.core.content.f_2.d(this, this.preparedReceiver, onPreparedFilter);
         IntentFilter onSeekToFilter = new IntentFilter("com.br.sportm.time.ON_SEEKTO");
         androidx.core.content.f_2.d(this, this.seekToReceiver, onSeekToFilter);
         IntentFilter onStateChangeFilter = new IntentFilter("com.br.sportm.time.ON_STATE_CHANGE");
         androidx.core.content.f_2.d(this, this.stateChangeReceiver, onStateChangeFilter);
         IntentFilter onStopFilter = new IntentFilter("com.br.sportm.time.ACTION_STOP");
         androidx.core.content.f_2.d(this, this.stopReceiver2, onStopFilter);
         IntentFilter onConfigFilter = new IntentFilter("com.br.sportm.time.CHANGE_CONFIGURATION");
         androidx.core.content.f_2.d(this, this.configReceiver, onConfigFilter);
         IntentFilter onGetPlayerFilter = new IntentFilter("com.br.sportm.time.GET_PLAYER");
         androidx.core.content.f_2.d(this, this.getPlayerReceiver, onGetPlayerFilter);
         // Outside a push the request goes out even when the id extra is missing and reads as 0.
         this.loadAudio(audioId);
         ((TextView)this.viewHolder.currentTimeText).setText("00:00");
         ((TextView)this.viewHolder.durationText).setText(this.durationLabel);
         ((SeekBar)this.viewHolder.seekBar).setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
         ((TextView)this.viewHolder.actionButton).setOnClickListener(new PlayerClickListener(this, 0));
         ((View)this.viewHolder.playerArea).setOnClickListener(new PlayerClickListener(this, 1));
         ((ImageView)this.viewHolder.nextButton).setOnClickListener(new PlayerClickListener(this, 4));
         ((ImageView)this.viewHolder.playPauseButton).setOnClickListener(new PlayerClickListener(this, 3));
         ((ImageView)this.viewHolder.prevButton).setOnClickListener(new PlayerClickListener(this, 2));
         ((View)this.viewHolder.touchArea).setOnClickListener(new PlayerClickListener(this, 5));
         ((ImageView)this.viewHolder.repeatButton).setOnClickListener(new PlayerClickListener(this, 8));
         ((ImageView)this.viewHolder.favoriteButton).setOnClickListener(new PlayerClickListener(this, 7));
         ((ImageView)this.viewHolder.shuffleButton).setOnClickListener(new PlayerClickListener(this, 6));
         ((ImageView)this.viewHolder.lyricsButton).setOnClickListener(new PlayerClickListener(this, 9));
         ((ImageView)this.viewHolder.albumArt).getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 4));
         // The "audioID" extra carries the playlist position, not the audio id; in a push launch
         // it is still 0 here.
         Intent hasPlaying = new Intent("com.br.sportm.time.HAS_PLAYING");
         hasPlaying.putExtra("audioID", this.position);
         this.sendBroadcast(hasPlaying);
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // as after the early finish for a bad push id; the first failure skips the remaining calls
      // in the block.
      try {
         this.unregisterReceiver(this.preparedReceiver);
         this.unregisterReceiver(this.seekToReceiver);
         this.unregisterReceiver(this.stateChangeReceiver);
         this.unregisterReceiver(this.stopReceiver2);
         this.unregisterReceiver(this.configReceiver);
         this.unregisterReceiver(this.getPlayerReceiver);
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }

      // Skipped when no handler was ever assigned; otherwise the latest pending tick is removed.
      if (this.progressHandler != null) {
         this.progressHandler.removeCallbacks(this.progressRunnable);
      }
   }

   /**
    * isFavorite shows the lyrics badge and tints the lyrics button crimson; otherwise the badge is
    * hidden and the button grey.
    */
   public final void updateFavoriteButton() {
      if (this.isFavorite) {
         ((View)this.viewHolder.lyricsBadge).setVisibility(View.VISIBLE);
         ((ImageView)this.viewHolder.lyricsButton)
            .setColorFilter(this.getResources().getColor(R.color.color_crimson));
      } else {
         ((View)this.viewHolder.lyricsBadge).setVisibility(View.GONE);
         ((ImageView)this.viewHolder.lyricsButton)
            .setColorFilter(this.getResources().getColor(R.color.color_slightlygray));
      }
   }

   /**
    * The big button gets ic_play while playing and ic_pause_play while paused, the reverse of the
    * label's icon; the label keeps the loading look while seeking.
    */
   public final void updatePlayPauseButton() {
      if (this.isPlaying) {
         if (!this.seeking) {
            ((TextView)this.viewHolder.audioLabel)
               .setText(this.getResources().getString(2132017951));
            ((TextView)this.viewHolder.audioLabel)
               .setCompoundDrawablesWithIntrinsicBounds(
                  this.getResources().getDrawable(R.drawable.ic_pause_play), null, null, null
               );
            ((TextView)this.viewHolder.audioLabel).getBackground().setTint(Color.parseColor("#30FF3636"));
            ((TextView)this.viewHolder.audioLabel)
               .setTextColor(this.getResources().getColor(R.color.color_crimson));
            ((TextView)this.viewHolder.audioLabel)
               .setCompoundDrawableTintList(
                  ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_crimson))
               );
         }

         ((ImageView)this.viewHolder.playPauseButton).setImageResource(R.drawable.ic_play);
      } else {
         // Paused and not seeking: the label shows a string resource with the play icon, a grey
         // tint and the info color.
         if (!this.seeking) {
            ((TextView)this.viewHolder.audioLabel)
               .setText(this.getResources().getString(2132017790));
            ((TextView)this.viewHolder.audioLabel)
               .setCompoundDrawablesWithIntrinsicBounds(
                  this.getResources().getDrawable(R.drawable.ic_play), null, null, null
               );
            ((TextView)this.viewHolder.audioLabel).getBackground().setTint(Color.parseColor("#30C5C5C5"));
            ((TextView)this.viewHolder.audioLabel)
               .setTextColor(this.getResources().getColor(R.color.color_info));
            ((TextView)this.viewHolder.audioLabel)
               .setCompoundDrawableTintList(
                  ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_info))
               );
         }

         ((ImageView)this.viewHolder.playPauseButton).setImageResource(R.drawable.ic_pause_play);
      }
   }

   /**
    * Crimson while shuffle is on, grey otherwise.
    */
   public final void updateShuffleButton() {
      if (this.isShuffle) {
         ((ImageView)this.viewHolder.shuffleButton)
            .setColorFilter(this.getResources().getColor(R.color.color_crimson));
      } else {
         ((ImageView)this.viewHolder.shuffleButton)
            .setColorFilter(this.getResources().getColor(R.color.color_slightlygray));
      }
   }

   /**
    * Crimson while repeat is on, grey otherwise.
    */
   public final void updateRepeatButton() {
      if (this.isRepeat) {
         ((ImageView)this.viewHolder.repeatButton)
            .setColorFilter(this.getResources().getColor(R.color.color_crimson));
      } else {
         ((ImageView)this.viewHolder.repeatButton)
            .setColorFilter(this.getResources().getColor(R.color.color_slightlygray));
      }
   }

   /** Shows the lyrics while expanded, hides them otherwise. */
   public final void updateExpanded() {
      ((View)this.viewHolder.lyricsText).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
   }
}
