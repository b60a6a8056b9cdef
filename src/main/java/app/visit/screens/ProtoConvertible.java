package app.visit.screens;

import com.google.protobuf.MessageLite;

public interface ProtoConvertible {
    /**
     * Converts the implementer into a protobuf message of type MessageLite.
     */
    MessageLite toProto();
}
