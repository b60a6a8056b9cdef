/*
 * Reports a feature state; isEnabled takes no input and always returns true.
 */
package app.call;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
