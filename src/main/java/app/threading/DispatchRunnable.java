/*
 * Packs many small deferred actions into one Runnable class. kind picks the action, and target is
 * cast to the type that action expects, so a mismatched pair fails with ClassCastException when
 * run. The actions include running a task at default thread priority, stepping an auto-scroll
 * animation, settling a bottom sheet, timing out an RPC task, force-releasing a wake lock and
 * starting a config fetch after a backoff check. Some actions post or remove this same object, so
 * one instance can run repeatedly.
 */
package app.threading;

import configinternal.BackoffMetadata;
import configinternal.ConfigConnector;
import configinternal.ConfigTaskContinuation;
import com.google.android.gms.common.ConnectionResult;
import app.power.WakeLockHolder;
import app.ui.sheet.SettlingTracker;
import app.ui.tracking.ActionListener;
import app.ui.tracking.ConfigTaskAdapter;
import androidx.customview.widget.ShrunkDragMembers;
import androidx.customview.widget.ViewDragHelper;
import app.widget.scroll.ListAutoScroller;
import app.widget.scroll.RampScroller;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.s_2;
import androidx.core.view.M_2;
import androidx.lifecycle.x_2;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.viewpager.widget.ShrunkPagerMembers;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.o_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.ShrunkSheetMembersKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.IOException;
import java.util.Date;
import java.util.WeakHashMap;

/* Runs one of several deferred actions on the target, chosen by kind. */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The nested negated tests send some kinds to distant else branches. Kind 1 is handled at
        // the very bottom, and kinds 2, 5, 9 and 11 each run in the else of their own test. Every
        // kind outside 0 to 15 falls through to the ViewDragHelper reset.
        int i = this.kind;
        if (i == 0) {
            // Priority 0 is Process.THREAD_PRIORITY_DEFAULT, so the wrapped task runs at default
            // priority whatever the thread started with.
            android.os.Process.setThreadPriority(0);
            ((Runnable) this.target).run();
        } else if (i != 1) {
            boolean fromMouse = false;
            if (i != 2) {
                if (i == 3) {
                    s_2 composeView = (s_2) this.target;
                    // Removing any pending posts of this runnable first keeps a queued copy from
                    // replaying the same event.
                    composeView.removeCallbacks(this);
                    MotionEvent motionEvent = composeView.V0;
                    if (motionEvent != null) {
                        // Tool type 3 is TOOL_TYPE_MOUSE. A mouse event is skipped on ACTION_UP
                        // (1) or ACTION_HOVER_EXIT (10), and any other event only on ACTION_UP.
                        // The rest go to O as 7 (ACTION_HOVER_MOVE) when they were a hover move or
                        // hover enter (7 or 9), and otherwise as 2 (ACTION_MOVE). Example: a mouse
                        // hover enter is replayed as a hover move.
                        if (motionEvent.getToolType(0) == 3) {
                            fromMouse = true;
                        }
                        int actionMasked = motionEvent.getActionMasked();
                        if (!fromMouse ? actionMasked != 1 : !(actionMasked == 10 || actionMasked == 1)) {
                            composeView.O(motionEvent, actionMasked == 7 || actionMasked == 9 ? 7 : 2, composeView.W0, false);
                        }
                    }
                } else if (i == 4) {
                    Object lock = ((x_2) this.target).a_3;
                    Object pending;
                    // f is read and replaced with x_2.k while a_3 is held, and k is called on the
                    // taken value only after the lock is released.
                    synchronized (lock) {
                        pending = ((x_2) this.target).f;
                        ((x_2) this.target).f = x_2.k;
                    }
                    ((x_2) this.target).k(pending);
                } else if (i != 5) {
                    if (i == 6) {
                        SettlingTracker tracker = (SettlingTracker) this.target;
                        // Clearing posted records that no post of this runnable is waiting any
                        // more. State 2 in the check below is BottomSheetBehavior.STATE_SETTLING.
                        tracker.posted = false;
                        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.owner;
                        ViewDragHelper dragHelper = ShrunkSheetMembersKt.getM(bottomSheetBehavior);
                        // While the drag helper is still settling, keeps moving toward the target
                        // state. Otherwise the final state is applied only when the state is 2.
                        if (dragHelper != null && dragHelper.continueSettling(true)) {
                            tracker.settleTo(tracker.targetState);
                        } else if (bottomSheetBehavior.getState() == 2) {
                            ShrunkSheetMembersKt.K(bottomSheetBehavior, tracker.targetState);
                        }
                    } else if (i == 7) {
                        o_2 request = (o_2) this.target;
                        request.c.addListener(request);
                    } else if (i == 8) {
                        Exception exc = new IOException("TIMEOUT");
                        // trySetException succeeds only while the task is still incomplete, so the
                        // warning is logged only when the timeout comes before a real reply.
                        if (((TaskCompletionSource) this.target).trySetException(exc)) {
                            Log.w("Rpc", "No response");
                        }
                    } else if (i != 9) {
                        if (i == 10) {
                            Api.Client client = ((m_2) ((ActionListener) this.target).owner).b;
                            // The disconnect reason starts with the client's class name, so a
                            // class a.B gives "a.B disconnecting because it was signed out."
                            String name = client.getClass().getName();
                            StringBuilder sb = new StringBuilder(name.length() + 26);
                            sb.append(name);
                            sb.append(" disconnecting because it was signed out.");
                            client.disconnect(sb.toString());
                        } else if (i != 11) {
                            if (i != 12) {
                                if (i != 13) {
                                    if (i == 14) {
                                        AppStartTrace appStartTrace = (AppStartTrace) this.target;
                                        if (appStartTrace.q == null) {
                                            appStartTrace.Z = true;
                                        }
                                    } else if (i != 15) {
                                        // Every kind outside 0 to 15 reaches this branch; drag
                                        // state 0 is ViewDragHelper.STATE_IDLE.
                                        ShrunkDragMembers.setDragState((ViewDragHelper) this.target, 0);
                                    } else {
                                        // The end icon gets a programmatic click, and
                                        // jumpDrawablesToCurrentState skips the press animation
                                        // that the click would leave.
                                        View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                                        view.performClick();
                                        view.jumpDrawablesToCurrentState();
                                    }
                                } else if (((ListAutoScroller) this.target).animating) {
                                    ListAutoScroller loadMoreScroller = (ListAutoScroller) this.target;
                                    // A reset restarts the ramp now. stopTime -1 means no stop is
                                    // scheduled, and lastFrameTime is set so the first delta is
                                    // measured from the start.
                                    if (loadMoreScroller.needsReset) {
                                        loadMoreScroller.needsReset = false;
                                        RampScroller scroller = loadMoreScroller.scroller;
                                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                                        scroller.stopTime = -1;
                                        scroller.lastFrameTime = scroller.startTime;
                                        scroller.stopValue = 0.5f;
                                    }
                                    // Animation continues until a stopTime is set and the
                                    // ramp-down time after it has passed. Each else branch clears
                                    // animating, which ends the frame loop.
                                    if (loadMoreScroller.scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= loadMoreScroller.scroller.stopTime + ((long) loadMoreScroller.scroller.rampDownDuration)) {
                                        if (loadMoreScroller.shouldAnimate()) {
                                            ListAutoScroller loadMoreScroller2 = (ListAutoScroller) this.target;
                                            // The first time through, one ACTION_CANCEL (3) goes
                                            // to the target view, so it drops any touch gesture it
                                            // was tracking before scrolling begins.
                                            if (loadMoreScroller2.needsCancel) {
                                                loadMoreScroller2.needsCancel = false;
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                                loadMoreScroller2.targetView.onTouchEvent(cancelEvent);
                                                cancelEvent.recycle();
                                            }
                                            RampScroller scroller2 = ((ListAutoScroller) this.target).scroller;
                                            if (scroller2.lastFrameTime != 0) {
                                                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                                                float value = scroller2.getValueAt(currentAnimationTimeMillis);
                                                long elapsed = currentAnimationTimeMillis - scroller2.lastFrameTime;
                                                scroller2.lastFrameTime = currentAnimationTimeMillis;
                                                // The factor 4v - 4v^2 is 0 at v = 0 or 1 and peaks
                                                // at 1 when v is 0.5. Example: v = 0.5 over a 16 ms
                                                // frame gives scale 16, and with velocity 2 the list
                                                // scrolls by 32 pixels, with the int cast dropping
                                                // any fraction.
                                                float scale = ((float) elapsed) * ((value * 4.0f) + ((-4.0f * value) * value));
                                                float velocity = scroller2.velocity;
                                                ((ListAutoScroller) this.target).listView.scrollListBy((int) (scale * velocity));
                                                View view2 = ((ListAutoScroller) this.target).targetView;
                                                WeakHashMap weakHashMap = M_2.a;
                                                // Posting itself for the next animation frame keeps
                                                // the loop running while animating stays true.
                                                view2.postOnAnimation(this);
                                            } else {
                                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                                            }
                                        } else {
                                            ((ListAutoScroller) this.target).animating = false;
                                        }
                                    } else {
                                        ((ListAutoScroller) this.target).animating = false;
                                    }
                                } else {
                                    // Kind 13 does nothing once animating has been cleared.
                                    return;
                                }
                            } else {
                                ViewPager viewPager = (ViewPager) this.target;
                                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE, and p is called
                                // only after that state is set.
                                ShrunkPagerMembers.setScrollState(viewPager, 0);
                                ShrunkPagerMembers.p(viewPager);
                            }
                        } else {
                            ((u_2) this.target).k.a(new ConnectionResult(4));
                        }
                    } else {
                        ((m_2) this.target).h();
                    }
                } else {
                    ((Loader.ReleaseCallback) this.target).a();
                }
            } else {
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                synchronized (wakeLock.lock) {
                    // Inside the lock, a held wake lock is logged as force-released and its
                    // holders are cleared. If it is still held, heldCount is forced to 1 so the
                    // single release call drops it fully.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearHolders();
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                }
            }
        } else {
            ConfigConnector connector = (ConfigConnector) this.target;
            // Nothing happens unless canConnect is true. While the current time is before the
            // backoff end, the fetch is deferred through retryAfterBackoff.
            if (connector.canConnect()) {
                BackoffMetadata backoff = connector.metadata.getBackoffMetadata();
                if (new Date(System.currentTimeMillis()).before(backoff.backoffEndTime)) {
                    connector.retryAfterBackoff();
                } else {
                    // getToken(false) asks for a token without forcing a refresh. The continuation
                    // runs on the connector's executor once both the token and id tasks finish,
                    // whether or not they failed. A ConfigTaskAdapter of kind 3 then runs after
                    // that stream task completes.
                    Task tokenTask = connector.installations.getToken(false);
                    Task id = connector.installations.getId();
                    Task streamTask = Tasks.whenAllComplete(tokenTask, id).continueWithTask(connector.executor, new ConfigTaskContinuation(connector, tokenTask, id, 1));
                    ((Task) Tasks.whenAllComplete(streamTask)).continueWith(connector.executor, new ConfigTaskAdapter(3, connector, streamTask));
                }
            }
        }
    }
}
