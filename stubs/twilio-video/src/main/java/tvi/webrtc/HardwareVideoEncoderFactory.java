// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): reports the device's hardware video
// encoders (from MediaCodecList).
package tvi.webrtc;

public class HardwareVideoEncoderFactory {
    public HardwareVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }

    public VideoCodecInfo[] getSupportedCodecs() {
        return MediaCodecs.supported(true);
    }
}
