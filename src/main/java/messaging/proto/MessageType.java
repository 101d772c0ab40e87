package messaging.proto;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Proto enum whose a() returns the fixed wire number of each constant.
 */
public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int value) {
        number = value;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
