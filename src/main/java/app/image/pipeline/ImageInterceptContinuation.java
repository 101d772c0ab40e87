/*
 * Holds what is needed to resume a suspended call on a coil.intercept.c_2 owner: a source result,
 * a decoder, request-related values, an index, a label and the last result. Resuming records the
 * result and re-enters the static method c_2.b.
 */
package app.image.pipeline;

import coil.fetch.SourceResult;

import coil.request.ImageRequest;
import coil.request.Options;

import app.coroutines.ContextContinuation;

import coil.ComponentRegistry;

import coil.EventListener;
import coil.decode.Decoder;

import kotlin.coroutines.Continuation;

public final class ImageInterceptContinuation extends ContextContinuation {

    public coil.intercept.c_2 interceptor;

    public ComponentRegistry components;

    public SourceResult sourceResult;

    public ImageRequest request;

    public Object mappedData;

    public EventListener eventListener;

    public Decoder decoder;

    public Options options;

    public int index;

    public int label;

    public Object result;

    public final coil.intercept.c_2 owner;

    public ImageInterceptContinuation(coil.intercept.c_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, while the lower bits keep the earlier label value.
        this.label |= Integer.MIN_VALUE;
        // The owner is passed explicitly because b is static, and only the owner and this object
        // are non-null arguments.
        return coil.intercept.c_2.b(this.owner, null, null, null, null, null, null, this);
    }
}
