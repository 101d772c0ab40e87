/*
 * Composition helpers that keep one holder object per call site. Each remember function ORs the
 * composer.H results for its keys, and only when that is true or composer.f() returns
 * Composer.Empty does it build a BlockHolder2 or RememberedCoroutine and pass it to composer.C.
 * The coroutine variants hand the holder the context taken from composer.x(), so the holder's
 * scope is built on it. rememberComposeScope builds a fresh scope from that same context, whose
 * job is a child of the Job it holds.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.coroutines.CompletableJob;
import app.coroutinesupport.ScopeFactory;
import app.scopes.ContextScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ComposeEffectsKt {
     public static final DisposableEffectScope defaultObserver;

     static {
          defaultObserver = new DisposableEffectScope();
     }

     // A new holder is remembered only when a key changed or nothing was remembered yet
     public static final void rememberKeyedFunction(Object value, Object key1, Function1 block, Composer composer) {
          // The non-short-circuit | makes composer.H run for both arguments even when the first
          // already gives true; with || the second call would be skipped.
          boolean changed = composer.H(value) | composer.H(key1);
          Object rememberedValue = composer.f();
          if (changed || rememberedValue == Composer.Empty) {
               rememberedValue = new BlockHolder2(block);
               composer.C(rememberedValue);
          }
     }

     public static final void rememberSingleKeyFunction(Object value, Function1 block, Composer composer) {
          boolean changed = composer.H(value);
          Object rememberedValue = composer.f();
          if (changed || rememberedValue == Composer.Empty) {
               rememberedValue = new BlockHolder2(block);
               composer.C(rememberedValue);
          }
     }

     public static final void rememberSingleKeyCoroutine(Composer composer, Object key, Function2 block) {
          // The context is read before the key check on every call, but it is used only when a new
          // RememberedCoroutine is built.
          CoroutineContext context = composer.x();
          boolean changed = composer.H(key);
          Object rememberedValue = composer.f();
          if (changed || rememberedValue == Composer.Empty) {
               rememberedValue = new RememberedCoroutine(context, block);
               composer.C(rememberedValue);
          }
     }

     public static final void rememberDoubleKeyCoroutine(Object key1, Object key2, Function2 block, Composer composer) {
          CoroutineContext context = composer.x();
          boolean changed = composer.H(key1) | composer.H(key2);
          Object rememberedValue = composer.f();
          if (changed || rememberedValue == Composer.Empty) {
               rememberedValue = new RememberedCoroutine(context, block);
               composer.C(rememberedValue);
          }
     }

     public static final ContextScope rememberComposeScope(Composer composer) {
          final kotlin.coroutines.EmptyCoroutineContext extraContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
          final Job.Key jobKey = Job.Key;
          final CoroutineContext composerContext = composer.x();
          // If the context holds no Job, originalJob is null and JobKt.Job(null) creates a job
          // without a parent.
          final Job originalJob = (Job) composerContext.get(jobKey);
          final CompletableJob linkedJob = JobKt.Job(originalJob);
          // plus(linkedJob) replaces the composer's Job under the same key. Cancelling the
          // returned scope therefore cancels only linkedJob and its children, while cancelling the
          // original job also cancels linkedJob. Adding EmptyCoroutineContext leaves the context
          // as it is.
          CoroutineContext scopeContext = composerContext.plus(linkedJob).plus(extraContext);

          return ScopeFactory.create(scopeContext);
     }
}
