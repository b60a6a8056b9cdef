// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): told when a capturer starts, stops
// and captures a frame.
package tvi.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
