// Stand-in for the Twilio Video SDK: a video width and height.
package com.twilio.video;

/**
 * toString gives width x height, e.g. 640x480 for VGA_VIDEO_DIMENSIONS.
 */
public class VideoDimensions {
    public static final VideoDimensions CIF_VIDEO_DIMENSIONS = new VideoDimensions(352, 288);
    public static final VideoDimensions VGA_VIDEO_DIMENSIONS = new VideoDimensions(640, 480);
    public static final VideoDimensions HD_540P_VIDEO_DIMENSIONS = new VideoDimensions(960, 540);
    public static final VideoDimensions HD_720P_VIDEO_DIMENSIONS = new VideoDimensions(1280, 720);

    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
