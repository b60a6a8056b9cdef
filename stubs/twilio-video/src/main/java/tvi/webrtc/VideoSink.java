// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): a receiver of video frames.
package tvi.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
