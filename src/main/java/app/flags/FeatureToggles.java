/*
 * Reports a single toggle that is hard-wired on, because isEnabled always returns true.
 */
package app.flags;

public final class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
