// Stands in for datatransport's scheduling conditions (SchedulerConfig.Flag) under the name the code gives it.
package scheduling;

public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
