// Stands in for datatransport's scheduler config value (SchedulerConfig.ConfigValue, whose abstract members the real
// library keeps package-private) under the name the code gives it: the delay between attempts, the longest delay
// allowed, and the conditions (SchedulerFlag) an upload waits for.
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
