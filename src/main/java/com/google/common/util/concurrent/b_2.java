/*
 * Holds a kind code and two untyped operands, and in run performs one small deferred action chosen
 * by that code. The actions include delivering a finished future's outcome to a callback, running
 * a task under a strict thread policy, resuming a coroutine continuation, recreating an activity
 * through reflected methods, handling a service connection and request timeouts for client k,
 * draining a sequential queue, and running batches of queued tasks. The default kind broadcasts a
 * fixed install-state update to listeners. Each kind casts the operands itself, so the constructor
 * must be given matching types in the expected slots; the swapped constructor stores them in
 * reverse.
 */
package com.google.common.util.concurrent;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.app.f_2;
import androidx.core.app.g_2;
import androidx.core.util.Consumer;
import androidx.media3.exoplayer.audio.C_2;
import androidx.media3.exoplayer.audio.I_2;

import com.bumptech.glide.load.resource.bitmap.t_2;
import com.google.android.gms.cloudmessaging.k;
import com.google.android.gms.cloudmessaging.l;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.firebase.concurrent.m_2;
import com.google.firebase.crashlytics.internal.common.r_2;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.squareup.picasso.Transformation;

import app.ui4.DataHolder;

import dispatch.Dispatcher;
import dispatch.ExceptionHandler;

import exception.AppException;

import fonts.FontCallback;

import install.ListenerRegistry;
import install.UpdateEmitter;
import install.UpdateListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;

import logging.Logger2;

import scheduling.TakeoverFragment;

import threads.ThreadPolicyConfig;

import util.CharConstants;

public final class b_2 implements Runnable {
  public final int a;
  public Object b;
  public final Object c;

  public b_2(int i, Object p, Object q) {
    this.a = i;
    this.b = p;
    this.c = q;
  }

  public b_2(int i, Object p, Object q, boolean swapped) {
    this.a = i;
    this.c = p;
    this.b = q;
  }

  public b_2(m_2 queue) {
    this.a = 14;
    this.c = queue;
  }

  /**
   * Drains the queue held in c one task at a time. Under the queue's lock it quits at once if the
   * state is already 4 (RUNNING); otherwise it claims the queue, bumps the d counter and sets the
   * state to 4. When the poll comes back empty it sets 1 (IDLE) and returns. Each task runs
   * outside the lock.
   */
  public void a() {
    boolean claimed = false;
    boolean sweep = false;
    try {
      while (true) {
        synchronized (((m_2) c).b) {
          if (!claimed && ((m_2) c).c == 4) return;
          if (!claimed) { ((m_2) c).d++; ((m_2) c).c = 4; claimed = true; }
          b = (Runnable) ((m_2) c).b.poll();
          if (b == null) { ((m_2) c).c = 1; return; }
        }
        // Clearing the interrupt flag before each task keeps one task's interrupt from reaching
        // the next; any interrupts seen are restored when the loop ends.
        sweep |= Thread.interrupted();
        try { ((Runnable) b).run(); }
        catch (RuntimeException e) {
          // A task's RuntimeException is logged and the loop moves on; b is cleared so that
          // toString reports only a task that is running.
          m_2.f.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) b), e);
        } finally { b = null; }
      }
    } finally { if (sweep) Thread.currentThread().interrupt(); }
  }

  @Override
  public final void run() {
    switch (a) {
      case 0: {
        FutureCallback callback = (FutureCallback) c;
        Future future = (Future) b;
        // callback.onSuccess runs only if Futures.getDone returns normally. An ExecutionException is reported
        // by its cause, not itself.
        Object value;
        try { value = Futures.getDone(future); }
        catch (ExecutionException e) { callback.onFailure(e.getCause()); return; }
        catch (RuntimeException | Error e) { callback.onFailure(e); return; }
        callback.onSuccess(value);
        return;
      }
      case 1: {
        ThreadPolicyConfig handler = (ThreadPolicyConfig) c;
        // Under this policy any network access on the current thread ends the process; anything
        // the task throws goes to the handler rather than to the caller.
        if (handler.strictNetwork) {
          StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
              .detectNetwork()
              .penaltyDeath()
              .build());
        }
        try { ((Runnable) b).run(); }
        catch (Throwable e) { handler.errorHandler.handle(e); }
        return;
      }
      // Kinds 2 and 3 do the same resume, with the operands in opposite slots.
      case 2: { ((CancellableContinuation) c).resumeUndispatched((Dispatcher) b, kotlin.Unit.INSTANCE); return; }
      case 3: { ((CancellableContinuation) b).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) c, kotlin.Unit.INSTANCE); return; }
      case 4: { ((f_2) b).a = c; return; }
      case 5: { ((Application) b).unregisterActivityLifecycleCallbacks((f_2) c); return; }
      case 6: {
        try {
          Method perform = g_2.d;
          Object record = c;
          if (perform != null) {
            perform.invoke(b, record, false, "AppCompat recreation");
          } else {
            g_2.e.invoke(b, record, false);
          }
        } catch (RuntimeException e) {
          // Only a plain RuntimeException whose message starts with "Unable to stop" is rethrown;
          // other failures are logged and swallowed.
          if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) throw e;
        } catch (Throwable e) {
          Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
        }
        return;
      }
      case 7: {
        FontCallback callback = (FontCallback) b;
        if (callback != null) { callback.onTypeface((Typeface) c); }
        return;
      }
      case 8: { ((Consumer) b).accept(c); return; }
      case 9: {
        try { ((com.android.volley.c_2) c).b.put((com.android.volley.j_2) b); }
        catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return;
      }
      case 10: {
        t_2 glide = t_2.a();
        CharConstants.check();
        glide.d.set(true);
        ((com.bumptech.glide.manager.d_2) c).b.b = true;
        View anchor = ((com.bumptech.glide.manager.d_2) c).a;
        ViewTreeObserver.OnDrawListener remover = (ViewTreeObserver.OnDrawListener) b;
        anchor.getViewTreeObserver().removeOnDrawListener(remover);
        ((com.bumptech.glide.manager.d_2) c).b.a.clear();
        return;
      }
      case 11: {
        k client = (k) b;
        IBinder token = (IBinder) c;
        synchronized(client) {
          // Runs under the client's lock. A null binder, or a RemoteException while wrapping it,
          // reports through a(0, ...) and leaves the state alone; only success sets state 2 and
          // submits a j_2 task to the executor in client.f.c.
          if (token == null) { client.a(0, "Null service connection"); }
          else {
            try { client.c = new androidx.media3.extractor.j_2(token); }
            catch (RemoteException e) { client.a(0, e.getMessage()); return; }
            client.a = 2;
            ((ScheduledExecutorService) client.f.c).execute(new com.google.android.gms.cloudmessaging.j_2(client, 0));
          }
        }
        return;
      }
      case 12: {
        k client = (k) b;
        int token = ((l) c).a;
        synchronized(client) {
          // Acts only if the request id is still pending, so a reply that already removed it makes
          // this a no-op; otherwise the request fails with a timeout and client.c() runs.
          l pending = (l) client.e.get(token);
          if(pending != null) {
            Log.w("MessengerIpcClient", "Timing out request: " + token);
            client.e.remove(token);
            pending.c(new AppException("Timed out waiting for response", null));
            client.c();
          }
        }
        return;
      }
      case 13: {
        com.google.android.play.core.splitinstall.testing.a_2 manager = (com.google.android.play.core.splitinstall.testing.a_2) b;
        ListenerRegistry logger = manager.f;
        UpdateListener listener = (UpdateListener) c;
        logger.add(listener);
        manager.g.add(listener);
        return;
      }
      case 14: {
        try { a(); }
        catch (Error e) { synchronized (((m_2) c).b) { ((m_2) c).c = 1; } throw e; }
        return;
      }
      case 15: { r_2.a((r_2) c, (SettingsProvider) b); return; }
      case 16: {
        int slice = 0;
        while (true) {
          try { ((Runnable) b).run(); }
          catch (Throwable e) { ExceptionHandler.handle(EmptyCoroutineContext.INSTANCE, e); }
          TakeoverFragment holder = (TakeoverFragment) c;
          Runnable next = holder.nextTask();
          if (next == null) return;
          b = next;
          // after 16 tasks, hand the rest back to the dispatcher once it allows it
          if (++slice < 16) continue;
          Dispatcher dispatcher = holder.dispatcher;
          if (dispatcher.shouldDispatch()) { dispatcher.dispatch(holder, this); return; }
        }
      }
      case 17: {
        RuntimeException failure = (RuntimeException) c;
        Transformation transformation = (Transformation) b;
        // Wraps the failure with the transformation's key and rethrows it on this thread.
        throw new RuntimeException("Transformation " + transformation.key() + " crashed with exception.", failure);
      }
      default: {
        ListenerRegistry service = ((UpdateEmitter) c).registry;
        DataHolder carrier = (DataHolder) b;
        ArrayList names = (ArrayList) carrier.first;
        ArrayList langs = UpdateEmitter.languagesOf((ArrayList) carrier.second);
        Bundle event = new Bundle();
        event.putInt("session_id", 0);
        event.putInt("status", 5);
        event.putInt("error_code", 0);
        // The name and language lists are added only when non-empty, and as copies.
        if(!names.isEmpty()) { event.putStringArrayList("module_names", new ArrayList(names)); }
        if(!langs.isEmpty()) { event.putStringArrayList("languages", new ArrayList(langs)); }
        event.putLong("total_bytes_to_download", 0L);
        event.putLong("bytes_downloaded", 0L);
        event.getInt("session_id");
        event.getInt("status");
        event.getInt("error_code");
        event.getLong("bytes_downloaded");
        event.getLong("total_bytes_to_download");
        event.getStringArrayList("module_names");
        event.getStringArrayList("languages");
        event.getParcelable("user_confirmation_intent");
        event.getParcelableArrayList("split_file_intents");
        synchronized(service) {
          // Listeners are called over snapshot copies, so one that registers or unregisters during
          // a callback does not disturb the loop. Install listeners keep insertion order, state
          // listeners have no set order, and each call gets a newly created state with status 5
          // and zero bytes. The nested lock is the same monitor and is reentrant.
          Iterator iterator = new LinkedHashSet(service.installListeners).iterator();
          while(iterator.hasNext()) { ((SplitInstallStateUpdatedListener) iterator.next()).onStateUpdate(SplitInstallSessionState.create(0, 5, 0, 0L, 0L, names, langs)); }
          synchronized(service) {
            Iterator it = new HashSet(service.stateListeners).iterator();
            while(it.hasNext()) { ((StateUpdatedListener) it.next()).onStateUpdate(SplitInstallSessionState.create(0, 5, 0, 0L, 0L, names, langs)); }
          }
        }
        return;
      }
    }
  }

  @Override
  public String toString() {
    switch (a) {
      case 0: {
        I_2 label = new I_2(b_2.class.getSimpleName(), 12);
        C_2 node = new C_2(17, false);
        ((C_2) label.d).c = node;
        label.d = node;
        node.b = (FutureCallback) c;
        return label.toString();
      }
      case 14: {
        Runnable pending = (Runnable) b;
        // Shows the running task while b holds one; otherwise states 1 to 4 map to IDLE, QUEUING,
        // QUEUED and RUNNING, and any other value shows as "null".
        if (pending != null) return "SequentialExecutorWorker{running=" + pending + "}";
        int state = ((m_2) c).c;
        return "SequentialExecutorWorker{state=" + (state != 1 ? (state != 2 ? (state != 3 ? (state != 4 ? "null" : "RUNNING") : "QUEUED") : "QUEUING") : "IDLE") + "}";
      }
      default: return super.toString();
    }
  }
}
