// Stand-in for data binding's base-adapters mapper (databinding-adapters is not on the class path here): a mapper
// with no bindings of its own, which the app's generated mapper chains.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
