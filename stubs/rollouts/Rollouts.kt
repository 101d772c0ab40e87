// Stands in for Firebase's rollout assignment (its builder) and rollouts state under the names the code gives
// them.
package rollouts

class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

class RolloutAssignmentBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion: Long = 0

    /** Bit 1: templateVersion was set. */
    @JvmField var setFlags: Int = 0

    fun build(): RolloutAssignment {
        check(setFlags and 1 != 0) { "Missing required properties: templateVersion" }
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue ?: "", templateVersion)
    }
}

class RolloutsSnapshot(@JvmField val rolloutAssignments: Set<Any?>)
