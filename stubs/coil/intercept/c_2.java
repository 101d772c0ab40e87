// Stands in for coil's engine interceptor under its shrunk name (coil.intercept.c_2): the fetch step (d) and the
// decode step (b) of a request, each trying the registry's fetchers or decoders in turn from the first on, until one
// gives a result (or suspends, handing its result to the caller's continuation).
package coil.intercept;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import coil.request.ImageRequest;
import coil.request.Options;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class c_2 {
    public final ImageLoader imageLoader;

    public c_2(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Fetches mappedData with the first fetcher that gives a result. */
    public Object d(ComponentRegistry components, ImageRequest request, Object mappedData, Options options,
            EventListener eventListener, Continuation continuation) {
        int index = 0;
        while (true) {
            Pair<Fetcher, Integer> next = components.newFetcher(mappedData, options, imageLoader, index);
            if (next == null) {
                throw new IllegalStateException("Unable to create a fetcher that supports: " + mappedData);
            }
            index = next.getSecond() + 1;
            Object result = next.getFirst().fetch(continuation);
            if (result != null) return result;
        }
    }

    /** Decodes the fetched source with the first decoder that gives a result. */
    public static Object b(c_2 owner, ComponentRegistry components, SourceResult sourceResult, ImageRequest request,
            Object mappedData, Options options, EventListener eventListener, Continuation continuation) {
        int index = 0;
        while (true) {
            Pair<Decoder, Integer> next = components.newDecoder(sourceResult, options, owner.imageLoader, index);
            if (next == null) {
                throw new IllegalStateException("Unable to create a decoder that supports: " + mappedData);
            }
            index = next.getSecond() + 1;
            Object result = next.getFirst().decode(continuation);
            if (result != null) return result;
        }
    }
}
