package crypto.chacha;

import java.security.SecureRandom;

public final class RandomBytes {
    /**
     * One SecureRandom per thread, so threads never share an instance; each is created and warmed
     * up on its first use.
     */
    private static final ThreadLocal<SecureRandom> randoms = new ThreadLocal<SecureRandom>() {
        @Override
        protected SecureRandom initialValue() {
            return newSecureRandom();
        }
    };

    private static SecureRandom newSecureRandom() {
        SecureRandom secureRandom = new SecureRandom();

        // Generate junk and throw it away. Forces self-seeding to happen now, rather than later.
        secureRandom.nextLong();

        return secureRandom;
    }

    /**
     * A negative count throws from the array allocation.
     */
    public static byte[] randomBytes(int bytes) {
        byte[] buffer = new byte[bytes];
        randoms.get().nextBytes(buffer);
        return buffer;
    }
}
