/*
 * Owns at most one job, launched in a scope built from the given context. e first cancels any job
 * still running with a plain CancellationException, then launches block again through
 * CoroutineLauncher.launch. b and c both cancel the current job with a CompositionLeftException
 * and clear the field, so a later e starts fresh.
 */
package app.compose;

import androidx.compose.runtime.RememberObserver;

import app.coroutines.CoroutineLauncher;
import app.coroutinesupport.ScopeFactory;
import app.scopes.ContextScope;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public final class RememberedCoroutine implements RememberObserver {
    public final Function2 block;

    public final ContextScope scope;

    public Job job;

    public RememberedCoroutine(CoroutineContext context, Function2 function2) {
        this.block = function2;
        this.scope = ScopeFactory.create(context);
    }

    @Override
    public final void b() {
        Job current = this.job;
        if (current != null) {
            current.cancel(new CompositionLeftException());
        }
        // Cleared even when no job existed, so calling b or c again does nothing further.
        this.job = null;
    }

    @Override
    public final void c() {
        Job current = this.job;
        if (current != null) {
            current.cancel(new CompositionLeftException());
        }
        this.job = null;
    }

    @Override
    public final void e() {
        Job job = this.job;
        if (job != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            job.cancel(cancellationException);
        }
        // Cancel only requests cancellation, so the old job may still be finishing when this new
        // job is stored and starts.
        this.job = CoroutineLauncher.launch(this.scope, null, 0, this.block, 3);
    }
}
