package reflect.descriptors;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import naming.DescriptorNames;

/**
 * Both arguments are cast to ClassDescriptor, so any other type throws ClassCastException. The
 * result comes from e.k on the two name strings.
 */
public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object descriptor1, Object descriptor2) {
        return com.twitter.sdk.android.core.e.k(
                DescriptorNames.nameOf((ClassDescriptor) descriptor1).asString(),
                DescriptorNames.nameOf((ClassDescriptor) descriptor2).asString());
    }
}
