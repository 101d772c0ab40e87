/*
 * Runs audio playback as a bound Android service built around one MediaPlayer, a MediaSession and
 * a media-style notification. Each start command reloads the playlist and track index from shared
 * preferences and requests audio focus. On the first start it also builds the session and player,
 * and then it applies any control action on the intent through the session's transport controls.
 * Preparing is asynchronous: preparePlayer sets the source and calls prepareAsync, and onPrepared
 * starts the track and broadcasts its duration and state. playNext and playPrevious persist the
 * new index and rebuild the player, and onDestroy undoes the receiver and call-state registrations
 * made in onCreate and clears the stored preferences.
 */
package br.talvoria.flamengo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import androidx.core.content.f_2;

import app.callbacks.CallbackAdapter;
import app.callbacks.MediaControlReceiver;
import app.callbacks.MediaSessionCallback;
import app.callbacks.PhoneCallStateListener;
import app.callbacks.PlayerBinder;

import app.feed.AppUtils;

import com.google.gson.i_2;

import data.Audio;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import logging.Logger2;

import telephony.CallStateCallback;

import types.AudioListType;

/**
 * Registers itself as every MediaPlayer listener and as the focus listener, so the events of each
 * player built by preparePlayer come back to the methods below.
 */
public class MediaPlayerService
  extends Service
  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener
{
  public static final int DEFAULT_ID = 0;
  public final int INVALID_ID = -1;
  public NotificationManager notificationManager;
  public final PlayerBinder binder = new PlayerBinder();
  public boolean isStarted = false;
  /**
   * Position of currentAudio in playlist; it stays -1 until onStartCommand picks a track, and
   * every change made by playNext or playPrevious is written back under audioIndex.
   */
  public int currentIndex = -1;
  /**
   * When true, playNext and playPrevious both pick a random different index instead of stepping.
   */
  public boolean shuffle = false;
  /**
   * Read by onCompletion: false stops at the end of the track, true moves on or resumes depending
   * on wasPlaying.
   */
  public boolean continuePlaylist = false;
  /**
   * With continuePlaylist set, makes onCompletion resume from pausedPosition instead of advancing.
   */
  public boolean wasPlaying = false;
  /**
   * Milliseconds saved by pausePlayback; resumePlayback seeks here, so before any pause it resumes
   * from 0.
   */
  public int pausedPosition;
  public boolean isEnabled = true;
  public AudioManager audioManager;
  /**
   * Deserialized again on each start command that carries an intent, replacing the previous list.
   */
  public List<Audio> playlist;
  public Audio currentAudio;
  public TelephonyManager telephonyManager;
  public MediaPlayer mediaPlayer;
  public android.media.session.MediaSessionManager sessionManager;
  public MediaSession mediaSession;
  /**
   * Taken from this service's own session, so calls on it dispatch to the MediaSessionCallback set
   * in initSession.
   */
  public MediaController.TransportControls transportControls;
  public PhoneCallStateListener phoneStateListener;
  /**
   * Set only on API 31 and up; phoneStateListener covers older versions.
   */
  private CallStateCallback callStateCallback;
  /**
   * Built in onStartCommand together with audioManager, so a non-null audioManager in onDestroy
   * means this request exists to abandon.
   */
  private AudioFocusRequest audioFocusRequest;

  /**
   * The ten receivers share one class and differ only by the int passed in; onCreate pairs each
   * with one action filter and onDestroy unregisters all of them, so adding one means touching
   * both places.
   */
  public final MediaControlReceiver noisyReceiver = new MediaControlReceiver(this, 2);

  public final MediaControlReceiver configReceiver = new MediaControlReceiver(this, 3);

  public final MediaControlReceiver startReceiver = new MediaControlReceiver(this, 4);

  public final MediaControlReceiver seekReceiver = new MediaControlReceiver(this, 5);

  public final MediaControlReceiver playingReceiver = new MediaControlReceiver(this, 6);

  public final MediaControlReceiver nextReceiver = new MediaControlReceiver(this, 7);

  public final MediaControlReceiver previousReceiver = new MediaControlReceiver(this, 8);

  public final MediaControlReceiver pauseReceiver = new MediaControlReceiver(this, 9);

  public final MediaControlReceiver playReceiver = new MediaControlReceiver(this, 0);

  public final MediaControlReceiver playNewAudioReceiver = new MediaControlReceiver(this, 1);

  /**
   * Maps the AudioManager focus codes: -3 (transient loss, may duck) drops the volume to 10%, -2
   * (transient loss) pauses, -1 (permanent loss) stops and releases the player, and 1 (gain)
   * rebuilds or restarts it at full volume.
   */
  public void onAudioFocusChange(int focusChange) {
    // After a permanent loss the player is gone until a gain rebuilds it, so a later loss has
    // nothing to pause, duck or free.
    if (this.mediaPlayer == null && focusChange != 1) {
      return;
    }
    if (focusChange != -3) {
      if (focusChange != -2) {
        if (focusChange != -1) {
          if (focusChange == 1) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
              // A gain after a permanent loss rebuilds the player for currentAudio; preparation is
              // asynchronous, so onPrepared does the start.
              preparePlayer();
            } else if (!mediaPlayer.isPlaying()) {
              this.mediaPlayer.start();
            }
            // Undoes the 0.1 volume set on a duckable loss.
            this.mediaPlayer.setVolume(1.0F, 1.0F);
          }
        } else {
          if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
          }
          this.mediaPlayer.release();
          // Nulling the field is what the early return above and the null checks elsewhere rely on
          // to know the player was released.
          this.mediaPlayer = null;
        }
      } else if (this.mediaPlayer.isPlaying()) {
        this.mediaPlayer.pause();
      }
    } else if (this.mediaPlayer.isPlaying()) {
      this.mediaPlayer.setVolume(0.1F, 0.1F);
    }
  }

  public IBinder onBind(Intent intent) {
    // Every client gets the same final binder instance.
    return this.binder;
  }

  public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
  }

  /**
   * Three outcomes: with continuePlaylist and wasPlaying it resumes the same player from
   * pausedPosition; with continuePlaylist alone it advances like a Next press; otherwise it
   * broadcasts ACTION_STOP, stops and removes the notification.
   */
  public void onCompletion(MediaPlayer player) {
    if (this.continuePlaylist) {
      if (this.wasPlaying) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
          resumePlayback();
          showNotification(1);
        }
        return;
      }
      // playNext changes currentAudio and starts async preparation, so the metadata and
      // notification below already show the new track before it is ready.
      playNext();
      updateMetadata();
      showNotification(1);
    } else {
      sendBroadcast(new Intent("com.br.sportm.time.ACTION_STOP"));
      stopPlayback();
      stopSelf(INVALID_ID);
      this.notificationManager.cancel("audioController", 101);
    }
  }

  /**
   * Sets up only call-state listening, receivers and the notification manager; the player, session
   * and playlist wait for onStartCommand.
   */
  public void onCreate() {
    super.onCreate();
    telephonyManager = ((TelephonyManager) getSystemService("phone"));
    // API 31 and up takes a TelephonyCallback with an executor; older versions use listen with the
    // call-state mask 32.
    if (Build.VERSION.SDK_INT >= 31) {
      CallStateCallback callStateCallback = new CallStateCallback(new CallbackAdapter(this, 1));
      this.callStateCallback = callStateCallback;
      androidx.media3.exoplayer.video.a_2 executor = new androidx.media3.exoplayer.video.a_2(2);
      this.telephonyManager.registerTelephonyCallback(executor, callStateCallback);
    } else {
      PhoneCallStateListener phoneCallStateListener = new PhoneCallStateListener(this);
      // Each path stores what it registers, so onDestroy unregisters the one in use.
      this.phoneStateListener = phoneCallStateListener;
      this.telephonyManager.listen(phoneCallStateListener, 32);
    }
    IntentFilter intentFilter = new IntentFilter("com.br.sportm.time.PlayNewAudio");
    f_2.d(this, this.playNewAudioReceiver, intentFilter);
    // AUDIO_BECOMING_NOISY is the system broadcast sent when output is about to move to the
    // speaker, such as on a headphone unplug.
    intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
    f_2.d(this, this.noisyReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.CHANGE_CONFIGURATION");
    f_2.d(this, this.configReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_SEEKTO");
    f_2.d(this, this.seekReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_START");
    f_2.d(this, this.startReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.HAS_PLAYING");
    f_2.d(this, this.playingReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_NEXT");
    f_2.d(this, this.nextReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_PREVIOUS");
    f_2.d(this, this.previousReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_PLAY");
    f_2.d(this, this.playReceiver, intentFilter);
    intentFilter = new IntentFilter("com.br.sportm.time.ACTION_PAUSE");
    f_2.d(this, this.pauseReceiver, intentFilter);
    // Fetched last, but onCompletion, showNotification and onDestroy all use it without a null
    // check.
    this.notificationManager = ((NotificationManager) getSystemService("notification"));
  }

  /**
   * Releases the player, focus and call-state registration, removes the notification, unregisters
   * the ten receivers and finally wipes the preferences file.
   */
  public void onDestroy() {
    super.onDestroy();
    stopForeground(true);
    stopSelf();
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      this.mediaPlayer.release();
    }
    AudioManager audioManager = this.audioManager;
    if (audioManager != null) {
      // audioManager is only set in onStartCommand, so a service that was never started skips
      // this.
      audioManager.abandonAudioFocusRequest(this.audioFocusRequest);
    }
    // At most one of the two call-state registrations exists, and each is undone only if its field
    // was set.
    PhoneCallStateListener phoneCallStateListener = this.phoneStateListener;
    if (phoneCallStateListener != null) {
      // Listening with mask 0 removes all events for this listener.
      this.telephonyManager.listen(phoneCallStateListener, 0);
    }
    if (Build.VERSION.SDK_INT >= 31 && this.callStateCallback != null) {
      this.telephonyManager.unregisterTelephonyCallback(this.callStateCallback);
    }
    this.notificationManager.cancel("audioController", 101);
    unregisterReceiver(this.playNewAudioReceiver);
    unregisterReceiver(this.noisyReceiver);
    unregisterReceiver(this.configReceiver);
    unregisterReceiver(this.playingReceiver);
    unregisterReceiver(this.startReceiver);
    unregisterReceiver(this.seekReceiver);
    unregisterReceiver(this.nextReceiver);
    unregisterReceiver(this.previousReceiver);
    unregisterReceiver(this.playReceiver);
    unregisterReceiver(this.pauseReceiver);
    // Clearing the whole file drops the audioArrayList and audioIndex entries that onStartCommand
    // reads, and commit writes synchronously before the service goes away.
    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).edit();
    editor.clear();
    editor.commit();
  }

  /**
   * Only logs codes 1, 100 and 200 with the extra value; returning false tells MediaPlayer the
   * error was not handled, which makes it call onCompletion next.
   */
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    if (what != 1) {
      if (what != 100) {
        if (what == 200)
        {
          Logger2.log(new Object[] { AppUtils.concat(extra, "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK ") });
        }
      } else
      {
        Logger2.log(new Object[] { AppUtils.concat(extra, "MEDIA ERROR SERVER DIED ") });
      }
    } else
    {
      Logger2.log(new Object[] { AppUtils.concat(extra, "MEDIA ERROR UNKNOWN ") });
    }
    return false;
  }

  public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    return false;
  }

  /**
   * Reached when prepareAsync from preparePlayer finishes; broadcasts duration and position in
   * milliseconds, the playlist index and the track id, then starts playback.
   */
  public void onPrepared(MediaPlayer mediaPlayer) {
    Intent intent = new Intent("com.br.sportm.time.ON_PREPARED");
    intent.putExtra("duracao", mediaPlayer.getDuration());
    intent.putExtra("position", mediaPlayer.getCurrentPosition());
    intent.putExtra("audioID", this.currentIndex);
    // currentAudio must be set here; a null track throws before the player is started.
    intent.putExtra("id", this.currentAudio.getId());
    sendBroadcast(intent);
    mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null) {
      if (!mediaPlayer.isPlaying()) {
        this.mediaPlayer.start();
        // Both branches broadcast true, since the player is playing either way after this step.
        broadcastState(true);
      } else {
        broadcastState(true);
      }
    }
  }

  /**
   * Reports the position reached after any seekTo, including those made by resumePlayback and
   * seekAndPlay.
   */
  public void onSeekComplete(MediaPlayer mediaPlayer) {
    Intent intent = new Intent("com.br.sportm.time.ON_SEEKTO");
    intent.putExtra("position", mediaPlayer.getCurrentPosition());
    sendBroadcast(intent);
  }

  /**
   * A null intent carries nothing to load, so that start is dropped. Otherwise the method loads
   * state, takes focus, builds the session and player only while sessionManager is still null,
   * then applies any control action carried by the intent.
   */
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      stopSelf(startId);
    } else {
      try {
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE);
        // Playlist and index come from the same preferences file that playNext and playPrevious
        // write and onDestroy clears.
        this.playlist = (List<Audio>) new i_2().e(sharedPreferences.getString("audioArrayList", null), new AudioListType().b);
        this.currentIndex = context.getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).getInt("audioIndex", -1);
        // Index repair, e.g. with 3 tracks: a missing or negative index becomes 2, the last track;
        // a stored 5 becomes 0; with an empty list -1 stays -1 and the check below calls stopSelf.
        if (this.currentIndex < 0) {
          this.currentIndex = (this.playlist.size() - 1);
        }
        int index = this.currentIndex;
        if (index > this.playlist.size() - 1) {
          this.currentIndex = 0;
        }
        index = this.currentIndex;
        if (index == -1 || index >= this.playlist.size()) {
          stopSelf(INVALID_ID);
        } else {
          this.currentAudio = this.playlist.get(this.currentIndex);
        }
      } catch (NullPointerException e) {
        // A NullPointerException from reading or indexing the playlist gets the same stopSelf call
        // as an invalid index.
        stopSelf(INVALID_ID);
      }
      this.audioManager = ((AudioManager) getSystemService("audio"));
      // Builder(1) asks for AUDIOFOCUS_GAIN; any result other than 1 (granted) leads to stopSelf,
      // and later focus changes arrive at onAudioFocusChange.
      this.audioFocusRequest = (new AudioFocusRequest.Builder(1)).setOnAudioFocusChangeListener(this).build();
      if (this.audioManager.requestAudioFocus(this.audioFocusRequest) != 1) {
        stopSelf(INVALID_ID);
      }
      // initSession sets sessionManager, so this block runs on the first start only and later
      // starts reuse the session and player.
      if (this.sessionManager == null) {
        try {
          // declares RemoteException so the handler below stays valid
          if (false) {
            throw (RemoteException) null;
          }
          initSession();
          preparePlayer();
          showNotification(1);
        } catch (RemoteException e) {
          e.printStackTrace();
          stopSelf(INVALID_ID);
        }
      }
      // Actions go through the session's transport controls, so notification buttons from
      // buildActionIntent and outside media controls reach the same session callback.
      if (intent.getAction() != null) {
        String str = intent.getAction();
        if (str.equalsIgnoreCase("com.br.sportm.time.ACTION_PLAY"))
          this.transportControls.play();
        else if (str.equalsIgnoreCase("com.br.sportm.time.ACTION_PAUSE"))
          this.transportControls.pause();
        else if (str.equalsIgnoreCase("com.br.sportm.time.ACTION_NEXT"))
          this.transportControls.skipToNext();
        else if (str.equalsIgnoreCase("com.br.sportm.time.ACTION_PREVIOUS"))
          this.transportControls.skipToPrevious();
        else if (str.equalsIgnoreCase("com.br.sportm.time.ACTION_STOP"))
          this.transportControls.stop();
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Action 1 puts a pause button in the middle slot, 2 a play button, and any other value a system
   * pause icon with no intent; the compact view shows all three actions: previous, middle, next.
   */
  public final void showNotification(int action) {
    // Without a session it builds the session and player and retries with 1, so a first call
    // always ends up showing the pause layout.
    if (this.mediaSession == null) {
      try {
        // declares RemoteException so the handler below stays valid
        if (false) {
          throw (RemoteException) null;
        }
        initSession();
        preparePlayer();
      } catch (RemoteException e) {
        e.printStackTrace();
        stopSelf(INVALID_ID);
      }
      showNotification(1);
      return;
    }
    int drawable;
    PendingIntent pendingIntent;
    if (action == 1) {
      pendingIntent = buildActionIntent(1);
      drawable = 2131231284;
    } else if (action == 2) {
      pendingIntent = buildActionIntent(0);
      drawable = 2131231293;
    } else {
      drawable = android.R.drawable.ic_media_pause;
      pendingIntent = null;
    }
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131231330);
    try {
      // Any failure while building, e.g. a null currentAudio, is caught and printed, and the
      // player is left as it is.
      Notification.Builder builder = new Notification.Builder(this).setShowWhen(false).setStyle((new Notification.MediaStyle()).setMediaSession(this.mediaSession.getSessionToken()).setShowActionsInCompactView(0, 1, 2)).setColor(Color.parseColor("#001523")).setLargeIcon(bitmap).setSmallIcon(android.R.drawable.stat_sys_headset).setContentText(this.currentAudio.getArtist()).setContentTitle(this.currentAudio.getAlbum()).setContentInfo(this.currentAudio.getTitle()).addAction(2131231295, "previous", buildActionIntent(3)).addAction(drawable, "pause", pendingIntent).addAction(2131231274, "next", buildActionIntent(2));
      NotificationManager notificationManager = this.notificationManager;
      String id = getResources().getString(2132017748);
      // Creating a channel whose id already exists does not add a second one, so doing this on
      // every update is allowed.
      notificationManager.createNotificationChannel(new NotificationChannel(id, "notification", 4));
      builder.setChannelId(id);
      // Posted under tag audioController and id 101, the pair that onCompletion and onDestroy
      // cancel.
      this.notificationManager.notify("audioController", 101, builder.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each call releases the old player, builds a new one and replaces the field. All listeners are attached before
   * prepareAsync so that onPrepared can start playback.
   */
  public final void preparePlayer() {
    if (this.mediaPlayer != null) {
      this.mediaPlayer.release();
    }
    this.mediaPlayer = new MediaPlayer();
    this.mediaPlayer.setOnCompletionListener(this);
    this.mediaPlayer.setOnErrorListener(this);
    this.mediaPlayer.setOnPreparedListener(this);
    this.mediaPlayer.setOnBufferingUpdateListener(this);
    this.mediaPlayer.setOnSeekCompleteListener(this);
    this.mediaPlayer.setOnInfoListener(this);
    // reset on a fresh player leaves it in the idle state that setAudioAttributes and
    // setDataSource need.
    this.mediaPlayer.reset();
    // Content type 2 is CONTENT_TYPE_MUSIC.
    this.mediaPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).build());
    try {
      Audio audio = this.currentAudio;
      // A null track, null data or empty data sets no source, so the player stays idle.
      if (audio != null) {
        if (audio.getData() != null) {
          String mediaUrl = this.currentAudio.getData();
          if (!mediaUrl.equals("")) {
            this.mediaPlayer.setDataSource(this.currentAudio.getData());
          } else {
            stopSelf(INVALID_ID);
          }
        } else {
          stopSelf(INVALID_ID);
        }
      } else {
        stopSelf(INVALID_ID);
      }
    } catch (IOException e) {
      e.printStackTrace();
      stopSelf(INVALID_ID);
    }
    try {
      // With no source set, prepareAsync throws IllegalStateException, which this catch absorbs,
      // so onPrepared never runs for that track.
      this.mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs once per service: sessionManager serves as the marker checked here and in onStartCommand.
   */
  public final void initSession() {
    if (this.sessionManager != null) {
      return;
    }
    this.sessionManager = (MediaSessionManager)getSystemService("media_session");
    this.mediaSession = new MediaSession(getApplicationContext(), "AudioPlayer");
    // Controls come from the session's own controller, so calls on them loop back into this
    // session's callback.
    this.transportControls = this.mediaSession.getController().getTransportControls();
    this.mediaSession.setActive(true);
    // Flag 2 is FLAG_HANDLES_TRANSPORT_CONTROLS.
    this.mediaSession.setFlags(2);
    // updateMetadata dereferences mediaSession, so it has to follow the session's creation above.
    updateMetadata();
    this.mediaSession.setCallback(new MediaSessionCallback(this));
  }

  /**
   * Sends ON_STATE_CHANGE with a playing flag; callers pass isPlaying() after their change, e.g.
   * false after a pause or stop.
   */
  public final void broadcastState(boolean b) {
    Intent intent = new Intent("com.br.sportm.time.ON_STATE_CHANGE");
    intent.putExtra("state", b);
    sendBroadcast(intent);
  }

  /**
   * Seeks to a position in milliseconds and starts only when not already playing, broadcasting
   * state only in that case; a released player makes this do nothing.
   */
  public static void seekAndPlay(MediaPlayerService mediaPlayerService, int position) {
    if (mediaPlayerService.mediaPlayer != null) {
      mediaPlayerService.mediaPlayer.seekTo(position);
      if (!mediaPlayerService.mediaPlayer.isPlaying()) {
        mediaPlayerService.mediaPlayer.start();
        mediaPlayerService.broadcastState(mediaPlayerService.mediaPlayer.isPlaying());
      }
    }
  }

  /**
   * Moves currentIndex forward with wrap-around, or to a random other track, stores it, then stops
   * and rebuilds the player; the new track starts in onPrepared.
   */
  public final void playNext() {
    if (this.shuffle) {
      Random random = new Random();
      int index = this.currentIndex;
      // Redraws until the index differs, e.g. 4 tracks at index 2: a draw of 2 repeats and a draw
      // of 0 is taken. An empty playlist makes nextInt(0) throw IllegalArgumentException.
      while (index == this.currentIndex) {
        index = random.nextInt(this.playlist.size());
        // a single track has no other index to pick
        if (this.playlist.size() == 1) {
          break;
        }
      }
      this.currentIndex = index;
      this.currentAudio = this.playlist.get(index);
    } else if (this.currentIndex == this.playlist.size() - 1) {
      // Wraps, e.g. with 3 tracks index 2 goes to 0.
      this.currentIndex = 0;

      this.currentAudio = this.playlist.get(0);
    } else {
      this.currentIndex += 1;
      this.currentAudio = this.playlist.get(this.currentIndex);
    }

    Context context = getApplicationContext();
    int index = this.currentIndex;
    SharedPreferences.Editor editor = context.getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).edit();
    editor.putInt("audioIndex", index);
    // apply writes asynchronously; the stored index lets the next onStartCommand start on this
    // track.
    editor.apply();
    stopPlayback();
    // reset runs on the existing player before preparePlayer replaces the field; a permanent focus
    // loss may have released it and left the field null.
    if (this.mediaPlayer != null) {
      this.mediaPlayer.reset();
    }
    preparePlayer();
  }

  /**
   * Mirrors playNext but steps backwards; in shuffle mode it draws a random other track, not the
   * one played before.
   */
  public final void playPrevious() {
    if (this.shuffle) {
      Random random = new Random();
      int index = this.currentIndex;
      while (index == this.currentIndex) {
        index = random.nextInt(this.playlist.size());
        // a single track has no other index to pick
        if (this.playlist.size() == 1) {
          break;
        }
      }
      this.currentIndex = index;
      this.currentAudio = this.playlist.get(index);
    } else if (this.currentIndex == 0) {
      // Wraps, e.g. with 3 tracks index 0 goes to 2.
      this.currentIndex = this.playlist.size() - 1;

      this.currentAudio = this.playlist.get(this.currentIndex);
    } else {
      this.currentIndex -= 1;
      this.currentAudio = this.playlist.get(this.currentIndex);
    }

    Context context = getApplicationContext();
    int index = this.currentIndex;
    SharedPreferences.Editor editor = context.getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).edit();
    editor.putInt("audioIndex", index);
    editor.apply();
    stopPlayback();
    if (this.mediaPlayer != null) {
      this.mediaPlayer.reset();
    }
    preparePlayer();
  }

  /**
   * Records the position so resumePlayback can seek back to it; does nothing unless the player is
   * playing.
   */
  public final void pausePlayback() {
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      this.mediaPlayer.pause();
      this.pausedPosition = this.mediaPlayer.getCurrentPosition();
      broadcastState(this.mediaPlayer.isPlaying());
    }
  }

  /**
   * Does nothing while playing or after the player was released.
   */
  public final void resumePlayback() {
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
      this.mediaPlayer.seekTo(this.pausedPosition);
      this.mediaPlayer.start();
      broadcastState(this.mediaPlayer.isPlaying());
    }
  }

  /**
   * After stop the player needs a new prepare before start; playNext and playPrevious get that
   * through preparePlayer.
   */
  public final void stopPlayback() {
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      this.mediaPlayer.stop();
      broadcastState(this.mediaPlayer.isPlaying());
    }
  }

  /**
   * Codes map to 0 play, 1 pause, 2 next, 3 previous and 4 seek; the code is also the
   * PendingIntent request code, and any other code returns null. The intents target this service,
   * so a tap arrives in onStartCommand.
   */
  public final PendingIntent buildActionIntent(int action) {
    PendingIntent pendingIntent = null;
    Intent intent = new Intent(this, MediaPlayerService.class);
    switch (action) {
    case 0:
      intent.setAction("com.br.sportm.time.ACTION_PLAY");
      return PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
    case 1:
      intent.setAction("com.br.sportm.time.ACTION_PAUSE");
      return PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
    case 2:
      intent.setAction("com.br.sportm.time.ACTION_NEXT");
      return PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
    case 3:
      intent.setAction("com.br.sportm.time.ACTION_PREVIOUS");
      return PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
    case 4:
      intent.setAction("com.br.sportm.time.ACTION_SEEKTO");
      return PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    return pendingIntent;
  }

  /**
   * Fills missing fields with defaults: artist "Audio", album from a string resource and an empty
   * title; a null currentAudio uses all three. Requires mediaSession to exist.
   */
  public final void updateMetadata() {
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131231221);
    String art = getResources().getString(2132017748);
    String artist = "Audio";
    String title = "";
    if (this.currentAudio != null) {
      if (this.currentAudio.getArtist() != null) {
        artist = this.currentAudio.getArtist();
      }

      if (this.currentAudio.getAlbum() != null) {
        art = this.currentAudio.getAlbum();
      }

      if (this.currentAudio.getTitle() != null) {
        title = this.currentAudio.getTitle();
      }
    }
    this.mediaSession.setMetadata((new MediaMetadata.Builder()).putBitmap("android.media.metadata.ALBUM_ART", bitmap).putString("android.media.metadata.ARTIST", artist).putString("android.media.metadata.ALBUM", art).putString("android.media.metadata.TITLE", title).build());
  }

}
