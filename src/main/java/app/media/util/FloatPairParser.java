package app.media.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatPairParser {
    /**
     * Each number needs an explicit leading sign. The pair must sit back to back with no
     * separator, as in "+121.3-190.4".
     */
    private final Pattern pattern = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
    /**
     * Returns a pair of parsed floats given a signed coordinate-style string.
     *
     * @param pairString a coordinate-style pair like "+121.3-190.4"
     * @return The pair of floats or null if unparseable.
     */
    public float[] parseFloatPair(String pairString) {
        if (pairString == null) {
            return null;
        }

        Matcher matcher = pattern.matcher(pairString);

        // find() matches anywhere in the string, so trailing text such as a third coordinate is
        // ignored. groupCount is always 2 for this pattern.
        if (matcher.find() && matcher.groupCount() == 2) {
            String firstNumber = matcher.group(1), secondNumber = matcher.group(2);
            try {
                // The digit class accepts inputs like "+1.2.3", and those are rejected here rather
                // than by the regex.
                return new float[]{Float.parseFloat(firstNumber), Float.parseFloat(secondNumber)};
            } catch (NumberFormatException e) {
                // Unparseable
                return null;
            }
        } else {
            return null;
        }
    }
}
