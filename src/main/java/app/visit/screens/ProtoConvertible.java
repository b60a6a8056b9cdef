package app.visit.screens;

import com.google.protobuf.s0_2;

public interface ProtoConvertible {
    /**
     * Converts the implementer into a protobuf message of type s0_2.
     */
    s0_2 toProto();
}
