// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): the VP8 and H264 codecs the device's
// MediaCodecList offers, as the hardware codec factories read them.
package tvi.webrtc;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MediaCodecs {
    private MediaCodecs() {
    }

    static VideoCodecInfo[] supported(boolean encoder) {
        List<VideoCodecInfo> found = new ArrayList<>();
        String[][] kinds = {{"VP8", "video/x-vnd.on2.vp8"}, {"H264", "video/avc"}};
        for (String[] kind : kinds) {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() != encoder) continue;
                boolean matches = false;
                for (String type : info.getSupportedTypes()) matches |= type.equalsIgnoreCase(kind[1]);
                if (matches) {
                    found.add(new VideoCodecInfo(kind[0], Collections.emptyMap()));
                    break;
                }
            }
        }
        return found.toArray(new VideoCodecInfo[0]);
    }
}
