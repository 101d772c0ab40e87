package messaging.proto;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * Holds one MessagingClientEvent, and the reference cannot change after construction.
 */
public final class EventHolder {
    public final MessagingClientEvent event;

    public EventHolder(MessagingClientEvent event) {
        this.event = event;
    }
}
