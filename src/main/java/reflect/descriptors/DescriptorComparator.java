package reflect.descriptors;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

/**
 * Both arguments are cast to ClassDescriptor, so any other type throws ClassCastException. The
 * result compares the two fully qualified names as strings.
 */
public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object descriptor1, Object descriptor2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
                DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) descriptor1).asString(),
                DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) descriptor2).asString());
    }
}
