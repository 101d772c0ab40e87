/*
 * Subclass of i_2 that carries one ClassDescriptor, fixed at construction and exposed as a public
 * field.
 */
package reflect.descriptors;

import com.twitter.sdk.android.tweetcomposer.i_2;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class DescriptorWrapper extends i_2 {
    public final ClassDescriptor descriptor;

    public DescriptorWrapper(ClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
