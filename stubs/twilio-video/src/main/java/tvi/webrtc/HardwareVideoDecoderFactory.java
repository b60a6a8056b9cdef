// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): reports the device's hardware video
// decoders (from MediaCodecList).
package tvi.webrtc;

public class HardwareVideoDecoderFactory {
    public HardwareVideoDecoderFactory(EglBase.Context sharedContext) {
    }

    public VideoCodecInfo[] getSupportedCodecs() {
        return MediaCodecs.supported(false);
    }
}
