/*
 * Holds what is needed to resume a suspended call on a coil.intercept.c_2 owner: request-related
 * values, a fetcher, a loop index, a label and the last result. Resuming records the result and
 * calls the owner's d method again, passing only this object.
 */
package app.image.pipeline;

import coil.request.ImageRequest;
import coil.request.Options;

import app.coroutines.ContextContinuation;

import coil.ComponentRegistry;

import coil.EventListener;
import coil.fetch.Fetcher;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContextContinuation {

    public coil.intercept.c_2 interceptor;

    public ComponentRegistry components;

    public ImageRequest request;

    public Object mappedData;

    public EventListener eventListener;

    public Options options;

    public Fetcher fetcher;

    public int index;

    public int label;

    public Object result;

    public final coil.intercept.c_2 owner;

    public FetchContinuation(coil.intercept.c_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so the re-entered method can tell
        // this object apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, null, null, null, this);
    }
}
