/*
 * Implements player navigation and seeking, plus several unrelated interfaces, over one untyped
 * data field whose real type depends on the constructor used. Player methods cast this to z_2,
 * take a timeline from B1, and pass k1 and the S_2 in data to timeline.n, then read fields of the
 * result. Moves between items use the lookups e and l with repeat mode 1 mapped to 0, and every
 * seek method ends in the abstract seekInternal. The remaining methods read data as keyframes,
 * annotations, a file opener, a log level, a string or a pool deque, so each works only for
 * matching data.
 */
package app.player

import media.MediaItemCollection
import util.CharConstants
import errors.TimelineIndexException
import logging.LogLevel
import com.airbnb.lottie.value.Keyframe

import android.os.Bundle
import android.util.Pair

import androidx.compose.ui.platform.InspectableValue
import androidx.media3.common.D_2
import androidx.media3.common.Player
import androidx.media3.common.S_2
import androidx.media3.common.util.u_2
import androidx.media3.exoplayer.C_2
import androidx.media3.exoplayer.G_2
import androidx.media3.exoplayer.z_2

import com.airbnb.lottie.model.animatable.AnimatableValue
import pools.Poolable
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as x_2
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.k
import com.google.firebase.messaging.q_2
import com.yubico.yubikit.core.Version as b_2

import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/** Common base class for [Player] implementations. */
abstract class BasePlayer : Player, ModelLoaderFactory<Any?, Any?>, Annotated, InspectableValue, AnimatableValue<Any?, Any?> {

  /**
   * Set by every constructor; toString prints data as a list for 7, and the single-Int constructor
   * picks a deque for 8 and an S_2 otherwise.
   */
  @JvmField
  val type: Int

  /**
   * Holds whatever the constructor stored; every accessor casts it to the type it expects, so a
   * mismatched instance fails at that cast.
   */
  @JvmField
  var data: Any? = null

  constructor(type: Int, flag: Boolean) {
    this.type = type
  }

  constructor(data: Any?, type: Int) {
    this.type = type
    this.data = data
  }

  constructor(collection: MediaItemCollection, data: Set<*>) {
    this.type = 1
    this.data = data
  }

  constructor(data: Annotations) {
    this.type = 2
    this.data = data
  }

  /**
   * Type 8 gets an ArrayDeque with initial capacity 20, matching the cap in recycle; any other
   * type gets a new S_2 for the timeline reads.
   */
  constructor(type: Int) {
    this.type = type

    if (type == 8) {
      val chars = CharConstants.CHARS
      data = ArrayDeque<Any>(20)
    } else {
      data = S_2()
    }
  }

  /**
   * Passes Q0 and true to h0.c and forwards the result to M2, with 1 as the second argument when
   * that result is 1 and 2 for any other value.
   */
  override fun B() {
    val player = this as z_2
    player.Q2()
    val newPlayWhenReady = player.h0.c(player.Q0(), true)
    player.M2(newPlayWhenReady, if (newPlayWhenReady != 1) 2 else 1, true)
  }

  /**
   * With c2 false or N0 true, it goes to the previous item only within the first 3000 ms and
   * otherwise seeks the current item to 0; with c2 true and N0 false it only ever moves to a
   * previous item.
   */
  override fun B0() {
    val player = this as z_2
    if (player.B1().q() || player.H()) {
      return
    }
    val hasPreviousWindow = g0()

    if (!c2() || N0()) {
      if (hasPreviousWindow) {
        val currentPosition = player.currentPosition
        player.Q2()
        // E.g. at 2500 ms with a previous item the seek goes there; at 4000 ms control falls
        // through to seek the current item to 0.
        if (currentPosition <= 3000L) {
          val timeline = player.B1()
          val previousWindowIndex =
            if (timeline.q()) -1
            else {
              val currentIndex = player.k1()
              player.Q2()
              val repeatMode = player.l0
              val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
              player.Q2()
              timeline.l(currentIndex, effectiveRepeatMode, player.m0)
            }
          if (previousWindowIndex == -1) return
          // When the lookup returns the current index itself, the same item is sought again with
          // the repeat flag set; otherwise the other index is sought without it.
          if (previousWindowIndex == player.k1()) {
            seekInternal(player.k1(), -9223372036854775807L, true)
          } else {
            seekInternal(previousWindowIndex, -9223372036854775807L, false)
          }
          return
        }
      }
      seekInternal(player.k1(), 0L, false)
    } else if (hasPreviousWindow) {
      val timeline = player.B1()
      val previousWindowIndex =
        if (timeline.q()) -1
        else {
          val currentIndex = player.k1()
          player.Q2()
          val repeatMode = player.l0
          val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
          player.Q2()
          timeline.l(currentIndex, effectiveRepeatMode, player.m0)
        }
      if (previousWindowIndex != -1) {
        if (previousWindowIndex == player.k1()) {
          seekInternal(player.k1(), -9223372036854775807L, true)
        } else {
          seekInternal(previousWindowIndex, -9223372036854775807L, false)
        }
      }
    }
  }

  /**
   * Static when the keyframe list is empty or holds exactly one keyframe that is itself static;
   * two or more keyframes are never static.
   */
  override fun isStatic(): Boolean {
    val dataList = data as List<*>
    return dataList.isEmpty() || dataList.size == 1 && (dataList[0] as Keyframe<*>).isStatic()
  }

  override fun L(mediaItemIndex: Int, positionMs: Long) {
    seekInternal(mediaItemIndex, positionMs, false)
  }

  override fun N0(): Boolean {
    val player = this as z_2
    val timeline = player.B1()
    return !timeline.q() &&
      timeline
        .n(player.k1(), data as S_2, 0L)
        .n
  }

  /**
   * Goes to the next item when W0 finds one; otherwise, when c2 and u1 both hold, seeks the
   * current item again with the -9223372036854775807L position.
   */
  override fun Q1() {
    val player = this as z_2
    if (player.B1().q() || player.H()) {
      return
    }
    if (W0()) {
      val timeline = player.B1()
      val nextWindowIndex =
        if (timeline.q()) -1
        else {
          val currentIndex = player.k1()
          player.Q2()
          val repeatMode = player.l0
          val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
          player.Q2()
          timeline.e(currentIndex, effectiveRepeatMode, player.m0)
        }
      if (nextWindowIndex != -1) {
        if (nextWindowIndex == player.k1()) {
          seekInternal(player.k1(), -9223372036854775807L, true)
        } else {
          seekInternal(nextWindowIndex, -9223372036854775807L, false)
        }
      }
    } else if (c2() && u1()) {
      seekInternal(player.k1(), -9223372036854775807L, false)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun build(factory: x_2): ModelLoader<Any?, Any?> {
    return FileLoader(data as FileLoader.FileOpener<Any?>) as ModelLoader<Any?, Any?>
  }

  /**
   * Passes d0 as the offset with command 12; seekRelative caps the target at the known duration.
   */
  override fun T1() {
    val player = this as z_2
    player.Q2()
    seekRelative(12, player.d0)
  }

  /**
   * Backward counterpart of T1: command 11 and the negated c0, so seekRelative floors the target
   * at 0 when it would go negative.
   */
  override fun V1() {
    val player = this as z_2
    player.Q2()
    seekRelative(11, -player.c0)
  }

  override fun W(): Long {
    val player = this as z_2
    val timeline = player.B1()
    return if (timeline.q()) -9223372036854775807L
    else
      u_2
        .Q(
          timeline
            .n(player.k1(), data as S_2, 0L)
            .y,
        )
  }

  override fun W0(): Boolean {
    val player = this as z_2
    val timeline = player.B1()
    val nextWindowIndex =
      if (timeline.q()) -1
      else {
        val currentIndex = player.k1()
        player.Q2()
        val repeatMode = player.l0
        // Repeat-one counts as repeat-off when looking for a neighbouring item.
        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
        player.Q2()
        timeline.e(currentIndex, effectiveRepeatMode, player.m0)
      }
    return nextWindowIndex != -1
  }

  @Suppress("UNCHECKED_CAST")
  override fun getKeyframes(): List<Keyframe<Any?>> = data as List<Keyframe<Any?>>

  override fun c0() {
    val player = this as z_2
    seekInternal(player.k1(), -9223372036854775807L, false)
  }

  override fun c2(): Boolean {
    val player = this as z_2
    val timeline = player.B1()
    return !timeline.q() && timeline.n(player.k1(), data as S_2, 0L).a()
  }

  /**
   * The string comes from the subclass's compatTemplate and is stored under the compat-template
   * extra key.
   */
  open fun writeCompatTemplate(bundle: Bundle) {
    val compatTemplate = compatTemplate
    bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", compatTemplate)
  }

  override fun g0(): Boolean {
    val player = this as z_2
    val timeline = player.B1()
    val previousWindowIndex =
      if (timeline.q()) -1
      else {
        val currentIndex = player.k1()
        player.Q2()
        val repeatMode = player.l0
        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
        player.Q2()
        timeline.l(currentIndex, effectiveRepeatMode, player.m0)
      }
    return previousWindowIndex != -1
  }

  /**
   * Wraps the single item, converts it with Y.e, then either builds a new playlist with a computed
   * start position or appends at the end while mapping the old position into the grown timeline;
   * both paths message the internal player and then call N2.
   */
  open fun addMediaItems(item: D_2) {
    val immutableList = ImmutableList.of(item)
    val player = this as z_2
    player.Q2()
    val mediaSourceList = ArrayList<Any?>()
    for (i in 0 until immutableList.size) {
      mediaSourceList.add(player.Y.e(immutableList[i] as D_2))
    }
    player.Q2()
    val currentPlaylist = player.W
    val index = Math.min(Int.MAX_VALUE, currentPlaylist.size)
    val isPlaylistEmpty = currentPlaylist.isEmpty()
    val internalPlayer = player.t
    if (isPlaylistEmpty) {
      // O0 of -1 makes the start index the new timeline's a(m0) with the -9223372036854775807L
      // position; otherwise C2's index and the current position are kept.
      val startAtDefaultPosition = player.O0 == -1
      player.Q2()
      var startWindowIndex = player.C2(player.N0)
      val currentPositionMs = player.currentPosition
      player.n0++
      if (!currentPlaylist.isEmpty()) {
        val removed = currentPlaylist.size
        for (i in removed - 1 downTo 0) {
          currentPlaylist.removeAt(i)
        }
        player.s0 = player.s0.b(removed)
      }
      val holders = player.w2(0, mediaSourceList)
      val timelineAfterInsert = androidx.media3.exoplayer.X_2(currentPlaylist, player.s0)
      val windowCount = timelineAfterInsert.d
      // Throws TimelineIndexException when q() is false yet windowCount, read from d, is -1 or
      // less.
      if ((!timelineAfterInsert.q()) && -1 >= windowCount) {
        throw TimelineIndexException()
      }
      var startPositionMs = -9223372036854775807L
      if (startAtDefaultPosition) {
        startWindowIndex = timelineAfterInsert.a(player.m0)
      } else {
        startPositionMs = currentPositionMs
      }
      val newPlaybackInfo = player.E2(player.N0, timelineAfterInsert, player.F2(timelineAfterInsert, startWindowIndex, startPositionMs))
      var maskingPlaybackState = newPlaybackInfo.e
      // State 1 is kept, as is any state when the start index is -1; otherwise it becomes 2 when
      // q() is false and the start index is below windowCount, and 4 otherwise. E.g. with 3
      // windows, index 1 gives 2 and index 5 gives 4.
      if (startWindowIndex != -1 && maskingPlaybackState != 1) {
        maskingPlaybackState =
          if (!timelineAfterInsert.q() && startWindowIndex < windowCount) {
            2
          } else {
            4
          }
      }
      val maskedPlaybackInfo = newPlaybackInfo.f(maskingPlaybackState)
      val startPositionUs = u_2.G(startPositionMs)
      val shuffleOrder = player.s0
      internalPlayer.n
        .k(
          17,
          C_2(
            holders,
            shuffleOrder,
            startWindowIndex,
            startPositionUs,
          ),
        ).b()
      // The fourth argument is true only when q() is false for the old timeline and b.a differs
      // between the old and masked playback info.
      player.N2(
        maskedPlaybackInfo, 0, 1, player.N0.b.a != maskedPlaybackInfo.b.a && !player.N0.a.q(), 4, player.B2(maskedPlaybackInfo), -1, false)
    } else {
      val prevPlaybackInfo = player.N0
      val oldTimeline = prevPlaybackInfo.a
      player.n0++
      val holders = player.w2(index, mediaSourceList)
      val timelineAfterInsert = androidx.media3.exoplayer.X_2(currentPlaylist, player.s0)
      val oldMaskingWindowIndex = player.C2(prevPlaybackInfo)
      val oldMaskingWindowPositionMs = player.A2(prevPlaybackInfo)
      var periodPositionUs: Pair<*, *>
      // When q() is false for both timelines, the old period uid is looked up in the new one; if
      // absent, G_2.L picks a replacement whose window x field sets the position, or index -1 with
      // -9223372036854775807L is used when it returns null.
      if (!oldTimeline.q() && !timelineAfterInsert.q()) {
        val positionUs = u_2.G(oldMaskingWindowPositionMs)
        periodPositionUs =
          oldTimeline
            .j(player.data as S_2, player.V, oldMaskingWindowIndex, positionUs)
        val oldPeriodUid = periodPositionUs.first
        val newOldPeriodIndex = timelineAfterInsert.b(oldPeriodUid)
        if (newOldPeriodIndex == -1) {
          val newPeriodUid =
            G_2.L(
              player.data as S_2,
              player.V,
              player.l0,
              player.m0,
              oldPeriodUid,
              oldTimeline,
              timelineAfterInsert)
          if (newPeriodUid != null) {
            val period = player.V
            timelineAfterInsert.h(newPeriodUid, period)
            val newMaskingWindowIndex = period.c
            val newMaskingWindow = player.data as S_2
            timelineAfterInsert.n(newMaskingWindowIndex, newMaskingWindow, 0L)
            val newMaskingWindowPositionMs = u_2.Q(newMaskingWindow.x)
            periodPositionUs = player.F2(timelineAfterInsert, newMaskingWindowIndex, newMaskingWindowPositionMs)
          } else {
            periodPositionUs = player.F2(timelineAfterInsert, -1, -9223372036854775807L)
          }
        }
      } else {
        // Otherwise the old index and position carry over, except when q() is false on the old
        // timeline and true on the new one, which resets to -1 and -9223372036854775807L.
        val isTimelineCleared = !oldTimeline.q() && timelineAfterInsert.q()
        periodPositionUs =
          player.F2(
            timelineAfterInsert,
            if (!isTimelineCleared) oldMaskingWindowIndex else -1,
            if (!isTimelineCleared) oldMaskingWindowPositionMs else -9223372036854775807L)
      }
      val newPlaybackInfo = player.E2(prevPlaybackInfo, timelineAfterInsert, periodPositionUs)
      val shuffleOrder = player.s0
      internalPlayer.n
        .h(
          index,
          C_2(
            holders,
            shuffleOrder,
            -1,
            -9223372036854775807L,
          ),
        ).b()
      player.N2(
        newPlaybackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false)
    }
  }

  override fun getAnnotations(): Annotations =
    data as Annotations

  abstract fun handleRemoteMessage(message: q_2?)

  abstract fun transformMessage(message: MessageLite?): MessageLite?

  override fun isPlaying(): Boolean {
    val player = this as z_2
    return player.Q0() == 3 &&
      player.M() &&
      player.w1() == 0
  }

  open fun logDebug(msg: String) {
    logIfLoggable(LogLevel.DEBUG, msg)
  }

  abstract fun logMessage(level: LogLevel?, msg: String?)

  override fun l1(i: Int): Boolean {
    val player = this as z_2
    player.Q2()
    return player.t0.a.a.get(i)
  }

  abstract val compatTemplate: String

  open fun notSupportedMessage(): String =
    StringBuilder().append(data as String).append(" is not supported by this YubiKey").toString()

  /**
   * Passes when the threshold in data compares at most equal to level, so the threshold level
   * itself is always logged.
   */
  open fun isLoggable(level: LogLevel): Boolean = (data as LogLevel).compareTo(level) <= 0

  abstract fun supports(connection: b_2?): Boolean

  open fun getEmptyMap(): Map<*, *> = Collections.emptyMap<Any, Any>()

  override fun pause() {
    val player = this as z_2
    player.Q2()
    player.M2(player.h0.c(player.Q0(), false), 1, false)
  }

  open fun logIfLoggable(level: LogLevel, message: String) {
    if (isLoggable(level)) {
      logMessage(level, message)
    }
  }

  @Suppress("UNCHECKED_CAST")
  open fun recycle(poolable: Poolable) {
    // The deque from the type-8 constructor; once it holds 20 items, further poolables are dropped
    // rather than stored.
    val pool = data as ArrayDeque<Any>
    if (pool.size < 20) {
      pool.offer(poolable)
    }
  }

  abstract fun decodeMessage(message: k?): MessageLite?

  abstract fun seekInternal(windowIndex: Int, positionMs: Long, isRepeatingSeek: Boolean)

  /**
   * Type 7 yields "values=" and the list's elements, or an empty string for an empty list; every
   * other type uses the default.
   */
  override fun toString(): String {
    when (type) {
      7 -> {
        val builder = StringBuilder()
        val values = data as List<*>
        if (!values.isEmpty()) {
          builder.append("values=")
          builder.append(Arrays.toString(values.toTypedArray()))
        }
        return builder.toString()
      }
      else -> return super.toString()
    }
  }

  override fun u0(positionMs: Long) {
    seekInternal((this as z_2).k1(), positionMs, false)
  }

  /**
   * Returns the p field of timeline.n's result for k1, or false when q() holds; when W0 finds no
   * next item, Q1 needs both this and c2 to re-seek k1.
   */
  override fun u1(): Boolean {
    val player = this as z_2
    val timeline = player.B1()
    return !timeline.q() &&
      timeline
        .n(player.k1(), data as S_2, 0L)
        .p
  }

  /**
   * Adds offsetMs to the current position, caps it at the duration when one is known and floors it
   * at 0. E.g. position 58000, offset 15000, duration 60000 gives 60000; position 3000, offset
   * -10000 gives 0.
   */
  open fun seekRelative(seekCommand: Int, offsetMs: Long) {
    val player = this as z_2
    val targetPositionMs = player.currentPosition + offsetMs
    player.Q2()
    // While H is true the bound comes from N0's period via period.a with the id's b and c fields;
    // otherwise W gives it.
    val durationMs = if (player.H()) {
      val playbackInfo = player.N0
      val mediaPeriodId = playbackInfo.b
      val periodId = mediaPeriodId.a
      val timeline = playbackInfo.a
      val period = player.V
      timeline.h(periodId, period)
      u_2.Q(period.a(mediaPeriodId.b, mediaPeriodId.c))
    } else {
      W()
    }
    val clampedPositionMs = if (durationMs != -9223372036854775807L) minOf(targetPositionMs, durationMs) else targetPositionMs
    seekInternal(player.k1(), maxOf(clampedPositionMs, 0L), false)
  }

  @Throws(GeneralSecurityException::class)
  abstract fun encodeMessage(message: MessageLite?)
}
