package messaging.proto;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Proto enum whose a() returns the fixed wire number of each constant.
 */
public enum ClientOs implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    ClientOs(int value) {
        number = value;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
