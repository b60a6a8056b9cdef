/*
 * Maps the H.264 profile byte of an SPS payload to a readable profile name.
 */
package app.media.util;

import java.nio.ByteBuffer;

public class AvcProfiles {

    public static byte getFirstByte(ByteBuffer spsBuffer) {
        // First byte is profile.
        return spsBuffer.get(0);
    }

    public static String getProfileName(byte profile) {
        switch (profile) {
            case 0x58:
                return "Extended Profile";
            case 0x4d:
                return "Main Profile";
            case 0x64:
                return "High Profile";
            case 0x42:
                return "Baseline Profile";
        }
        // Unlisted values fall through to here; the byte is signed, so 0x90 prints as Unknown
        // Profile (-112).
        return "Unknown Profile (" + profile + ")";
    }

}
