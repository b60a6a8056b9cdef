/*
 * Static facade over property lookups: every method forwards its arguments unchanged to
 * PropertyReader (core count and raw string) or PropertyParser (typed parsing with defaults and
 * bounds) and returns that result. It holds no state, so behaviour on missing or out-of-range
 * values is whatever those two classes decide.
 */
package app.config;

public final class PropertyUtilsKt {
    public static final int getCoreCount() {
        return PropertyReader.getCoreCount();
    }

    public static final int getIntProperty(String key, int defaultValue, int minLength, int maxLength) {
        return PropertyParser.getIntProperty(key, defaultValue, minLength, maxLength);
    }

    public static final long getLongProperty(String key, long defaultValue, long minLength, long maxLength) {
        return PropertyParser.getLongProperty(key, defaultValue, minLength, maxLength);
    }

    public static final String getStringProperty(String key) {
        return PropertyReader.getStringProperty(key);
    }

    public static final String getStringPropertyOr(String key, String str) {
        return PropertyParser.getStringPropertyOr(key, str);
    }

    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        return PropertyParser.getBooleanProperty(key, defaultValue);
    }

    /**
     * Mask and marker are passed straight through with the other arguments; their meaning is
     * settled in PropertyParser, not here.
     */
    public static int getIntPropertyWithDefaults(String key, int defaultValue, int minLength, int maxLength, int mask, Object marker) {
        return PropertyParser.getIntPropertyWithDefaults(key, defaultValue, minLength, maxLength, mask, marker);
    }

    public static long getLongPropertyWithDefaults(String key, long defaultValue, long minLength, long maxLength, int mask, Object marker) {
        return PropertyParser.getLongPropertyWithDefaults(key, defaultValue, minLength, maxLength, mask, marker);
    }
}
