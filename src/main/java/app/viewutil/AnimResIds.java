/*
 * Holds four int animation ids; ViewUtils passes the fade pair to AnimationUtils.loadAnimation.
 */
package app.viewutil;

public final class AnimResIds {
    public static final int zoomInAnim = 2130772038;
    public static final int zoomOutAnim = 2130772039;
    public static final int fadeInAnim = 2130772040;
    public static final int fadeOutAnim = 2130772041;
}
