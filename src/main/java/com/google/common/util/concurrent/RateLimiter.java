/*
 * Paces callers to a steady permit rate using stored permits, a cap on them, microseconds per
 * permit and the time the next permit is free, all guarded by one lazily made lock. The factory
 * sets one permit per second. Each acquire credits permits earned since the free time, reserves
 * one permit and pushes the free time out by any shortfall, then sleeps outside the lock until its
 * own reserved time.
 */
package com.google.common.util.concurrent;

import androidx.appcompat.app.S_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {
  public double c;
  public double d;
  public double e;
  /**
   * Built on first use by c(); volatile so that the double-checked read sees a fully built object.
   */
  public volatile Object b;
  public long f;
  public final S_2 a;

  public RateLimiter(S_2 stopwatch) {
    this.a = stopwatch;
    this.f = 0L;
  }

  public static RateLimiter b() {
    S_2 watch = new S_2();
    RateLimiter result = new RateLimiter(watch);
    double permitsPerSecond = 1;
    if (Double.isNaN(permitsPerSecond)) throw new IllegalArgumentException("rate must be positive");
    synchronized (result.c()) {
      S_2 clock = watch;
      long now = TimeUnit.MICROSECONDS.convert(clock.b ? System.nanoTime() - clock.c : 0L, TimeUnit.NANOSECONDS);
      if (now > result.f) {
        double accumulated = (now - result.f) / result.e;
        result.c = Math.min(result.d, result.c + accumulated);
        result.f = now;
      }
      double oneSecond = TimeUnit.SECONDS.toMicros(1L);
      // At one permit per second e is 1,000,000 µs, and the old cap of 0.0 leaves the stored
      // permits at 0.
      result.e = oneSecond / permitsPerSecond;
      double prevMax = result.d;
      double scaledMax = permitsPerSecond * 1;
      result.d = scaledMax;
      if (prevMax == Double.POSITIVE_INFINITY) {
        result.c = scaledMax;
      } else {
        result.c = (prevMax == 0.0) ? 0.0 : (result.c * scaledMax / prevMax);
      }
    }
    return result;
  }

  public final void a() {
    long wait;
    long delay;
    synchronized (c()) {
      S_2 watch = this.a;
      S_2 clock = watch;
      long now = TimeUnit.MICROSECONDS.convert(clock.b ? System.nanoTime() - clock.c : 0L, TimeUnit.NANOSECONDS);
      if (now > this.f) {
        double gained = (now - this.f) / this.e;
        this.c = Math.min(d, this.c + gained);
        this.f = now;
      }
      wait = this.f;
      double available = 1;
      double fromStored = Math.min(available, this.c);
      double demand = available - fromStored;
      // Only the part not covered by stored permits costs time: with c = 0.4, demand is 0.6 and
      // extraWait is 600,000 µs, which delays the next caller, not this one.
      long extraWait = (long)(demand * this.e);
      long pushedOut = this.f + extraWait;
      // saturated add: clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow
      this.f = ((extraWait ^ this.f) < 0L || (this.f ^ pushedOut) >= 0L)
              ? pushedOut
              : Long.MAX_VALUE + ((pushedOut >>> 63) ^ 1L);
      this.c -= fromStored;
      // The wait runs to the free time read before the push-out; a time already past gives zero.
      delay = Math.max(wait - now, 0L);
    }
    if(delay > 0L) {
      long nanos = TimeUnit.MICROSECONDS.toNanos(delay);
      long base = System.nanoTime();
      long wakeAt = base + nanos;
      boolean hit = false;
      try {
        // An interrupt does not end the wait: the remaining time is recomputed from wakeAt, and
        // the flag is set again once sleeping is done.
        for(;;) {
          try {
            TimeUnit.NANOSECONDS.sleep(nanos);
            break;
          } catch(InterruptedException e) {
            hit = true;
            nanos = wakeAt - System.nanoTime();
          }
        }
      } finally {
        if(hit) { Thread.currentThread().interrupt(); }
      }
    }
    TimeUnit.SECONDS.toMicros(1L);
  }

  public final Object c() {
    Object lockRef = this.b;
    if (lockRef == null) {
      synchronized (this) {
        lockRef = this.b;
        if (lockRef == null) { this.b = lockRef = new Object(); }
      }
    }
    return lockRef;
  }

  @Override
  public final String toString() {
    double stableRate;
    synchronized (c()) {
      stableRate = TimeUnit.SECONDS.toMicros(1L) / this.e;
    }
    return String.format(Locale.ROOT, "RateLimiter[stableRate=%3.1fqps]", Double.valueOf(stableRate));
  }
}
