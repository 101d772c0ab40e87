// Stands in for coil's interceptor chain under its shrunk name (coil.intercept.d_2): each link hands the request to
// the next interceptor with a chain one further along.
package coil.intercept;

import coil.request.ImageRequest;
import coil.size.Size;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Passes the request to the interceptor at index with a chain one further on; unlike coil's own
 * chain, proceed never checks the request it is handed.
 */
public final class d_2 implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final ImageRequest request;
    public final Size size;

    public d_2(List<Interceptor> interceptors, int index, ImageRequest request, Size size) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.size = size;
    }

    public Object b(ImageRequest request, Continuation continuation) {
        return interceptors.get(index).intercept(new d_2(interceptors, index + 1, request, size), continuation);
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public Interceptor.Chain withRequest(ImageRequest request) {
        return new d_2(interceptors, index, request, size);
    }

    @Override
    public Interceptor.Chain withSize(Size size) {
        return new d_2(interceptors, index, request, size);
    }

    @Override
    public Object proceed(ImageRequest request, Continuation continuation) {
        return b(request, continuation);
    }
}
