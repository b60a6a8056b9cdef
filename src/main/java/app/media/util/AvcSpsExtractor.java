/*
 * Copies the codec-specific buffer, steps over its Annex B start code, checks the one-byte NAL
 * header, and returns the bytes after that header.
 */
package app.media.util;

import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class AvcSpsExtractor {
    private static final byte[] SHORT_START_CODE = {0, 0, 1};
    private static final byte[] LONG_START_CODE = {0, 0, 0, 1};

    /**
     * Extracts the SPS NAL payload from the "csd-0" buffer of a video MediaFormat.
     */
    public static ByteBuffer getSpsBuffer(MediaFormat mf) {
        // The read-only view has its own position, so copying from it leaves the format's buffer
        // untouched.
        ByteBuffer spsBuffer =
                mf
                        .getByteBuffer("csd-0")
                        .asReadOnlyBuffer();
        ByteBuffer outputBuffer =
                ByteBuffer.allocate(spsBuffer.limit()).order(spsBuffer.order());
        outputBuffer.put(spsBuffer);
        ((Buffer) outputBuffer).flip();
        skipStartCode(outputBuffer);
        byte nalByte = outputBuffer.get();
        // Each accepted value has 7, the SPS unit type, in its low five bits.
        if (nalByte != 0x67
                && nalByte != 0x27
                && nalByte != 0x47) {
            throw new IllegalStateException("Got non SPS NAL data.");
        }
        // The slice begins after the header byte, so AvcProfiles.getFirstByte reads the byte that
        // follows the header.
        return outputBuffer.slice();
    }

    private static void skipStartCode(ByteBuffer buffer) {
        byte[] startCode = new byte[3];
        buffer.get(startCode);
        // Example: 00 00 00 01 fails the three-byte match, so one more byte is read and the
        // four-byte code matches.
        if (!Arrays.equals(startCode, SHORT_START_CODE)) {
            startCode = Arrays.copyOf(startCode, 4);
            startCode[3] = buffer.get();
            if (!Arrays.equals(startCode, LONG_START_CODE)) {
                throw new IllegalStateException("AVC NAL start code not found in csd.");
            }
        }
    }
}
