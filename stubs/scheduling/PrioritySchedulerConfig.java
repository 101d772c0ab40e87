// Stands in for datatransport's scheduler config (SchedulerConfig, whose abstract members the real library keeps
// package-private) under the name the code gives it: the clock and each priority's ConfigValue.
package scheduling;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class PrioritySchedulerConfig {
    public final Clock clock;
    public final Map values;

    public PrioritySchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
