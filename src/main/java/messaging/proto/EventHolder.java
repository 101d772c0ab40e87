package messaging.proto;

/**
 * Holds one ClientEvent, and the reference cannot change after construction.
 */
public final class EventHolder {
    public final ClientEvent event;

    public EventHolder(ClientEvent event) {
        this.event = event;
    }
}
