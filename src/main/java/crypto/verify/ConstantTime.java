/*
 * Compares byte arrays by OR-ing every byte pair's XOR, reading all bytes regardless of where the
 * first mismatch is.
 */
package crypto.verify;

/**
 * Supports validating data in constant time.
 */
public class ConstantTime {
    public static boolean constantTimeEquals(final byte[] a, final byte[] b) {
        if (a.length != b.length) {
            return false;
        }

        int result = 0;

        for (int i = 0; i < a.length; ++i) {
            result |= a[i] ^ b[i];
        }

        return result == 0;
    }
}
