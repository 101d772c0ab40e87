// Stand-in for data binding's DataBinderMapper (databinding-runtime is not on the class path here): the app's
// generated mapper only names the mappers it depends on, and the app binds its views with view binding.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers whose bindings are found through this one; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
