// Stand-in for the Twilio Video SDK's WebRTC audio engine (tvi.webrtc.voiceengine): whether to
// keep the device off OpenSL ES.
package tvi.webrtc.voiceengine;

public class WebRtcAudioManager {
    private static boolean blacklistDeviceForOpenSLESUsage;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }
}
