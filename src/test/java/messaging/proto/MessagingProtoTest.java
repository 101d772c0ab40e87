/*
 * Encodes a MessagingClientEvent with the Firebase protobuf encoder and checks the exact bytes.
 * Each of the event's library enums is mapped by name onto a local enum before it is written.
 * EventHolder is registered to write its event as the nested message in field 1.
 */
package messaging.proto;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import org.junit.Test;

public class MessagingProtoTest {

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Test
    public void eventIsWrittenWithTheWireNumbersOfTheOwnEnums() {
        ProtobufEncoder encoder = ProtobufEncoder.builder()
                .registerEncoder(EventHolder.class, (ObjectEncoder<EventHolder>) (holder, context) ->
                        context.add(field("messaging_client_event", 1), holder.event))
                .registerEncoder(MessagingClientEvent.class, (ObjectEncoder<MessagingClientEvent>) (event, context) -> {
                    // valueOf matches by constant name, so each local enum needs the same constant
                    // names as the library enum. The number written on the wire is the local
                    // enum's.
                    context.add(field("message_type", 4), MessageType.valueOf(event.getMessageType().name()));
                    context.add(field("sdk_platform", 5), ClientOs.valueOf(event.getSdkPlatform().name()));
                    context.add(field("event", 12), MessageEvent.valueOf(event.getEvent().name()));
                })
                .build();
        MessagingClientEvent event = MessagingClientEvent.newBuilder()
                .setMessageType(MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION)
                .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
                .setEvent(MessagingClientEvent.Event.MESSAGE_OPEN)
                .build();
        // Field 1 holds a 6-byte message: type 3 (tag 4), platform 1 (tag 5), event 2 (tag 12).
        assertArrayEquals(new byte[] {0x0a, 6, 0x20, 3, 0x28, 1, 0x60, 2}, encoder.encode(new EventHolder(event)));
    }
}
