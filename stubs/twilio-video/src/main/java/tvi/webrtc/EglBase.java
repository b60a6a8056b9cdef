// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): the EGL context the codec factories
// and texture helpers take (none here).
package tvi.webrtc;

public interface EglBase {
    interface Context {
    }
}
