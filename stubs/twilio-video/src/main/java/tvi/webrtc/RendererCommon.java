// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): the renderer's listener of first
// frames and resolution changes.
package tvi.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
