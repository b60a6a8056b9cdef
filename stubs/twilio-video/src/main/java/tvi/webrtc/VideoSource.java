// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): a local track's video source, which
// passes the capturer's frames through its processor (if set) to the track's sinks.
package tvi.webrtc;

public class VideoSource {
    private VideoProcessor videoProcessor;
    private final VideoSink output;

    public VideoSource(VideoSink output) {
        this.output = output;
    }

    public void setVideoProcessor(VideoProcessor videoProcessor) {
        this.videoProcessor = videoProcessor;
        if (videoProcessor != null) videoProcessor.setSink(output);
    }

    public VideoProcessor getVideoProcessor() {
        return videoProcessor;
    }

    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                if (videoProcessor != null) videoProcessor.onCapturerStarted(success);
            }

            @Override
            public void onCapturerStopped() {
                if (videoProcessor != null) videoProcessor.onCapturerStopped();
            }

            @Override
            public void onFrameCaptured(VideoFrame frame) {
                if (videoProcessor != null) videoProcessor.onFrameCaptured(frame);
                else output.onFrame(frame);
            }
        };
    }
}
