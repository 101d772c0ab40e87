package messaging.proto;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Proto enum whose a() returns the fixed wire number of each constant.
 */
public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    MessageEvent(int value) {
        number = value;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
