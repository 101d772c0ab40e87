// Stand-in for kotlin-reflect's shrunk override strategy (j8.a_2) of the Java member resolver: each fake
// override gets its visibility resolved (what cannot be inferred goes to the reporter) and is collected in
// result; conflicts are not reported. staticResolve tells a static member group.
package j8

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

class a_2(private val reporter: ErrorReporter, private val result: MutableSet<Any?>, private val staticResolve: Boolean) :
    NonReportingOverrideStrategy() {
    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        OverridingUtil.resolveUnknownVisibilityForMember(fakeOverride) { reporter.reportCannotInferVisibility(it) }
        result.add(fakeOverride)
    }

    override fun conflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) {}
}
