package app.media.util;

public class MediaSizeEstimator {

    /**
     * Estimates a size from the frame dimensions.
     */
    public static long estimateFrameBytes(int height, int width) {
        // 16 * 0.75 is 12 bytes per pixel, so 1920x1080 gives 24,883,200.
        return (long) (16L * height * width * 0.75);
    }

    /**
     * Estimates a bitrate from the frame dimensions and the frame rate.
     */
    public static long estimateBitrate(int height, int width, int frameRate) {
        // Float math, so 1280x720 at 30 fps gives about 3,870,720; the long cast truncates.
        return (long) (height * 0.14F * width * frameRate);
    }

}
