/*
 * Holds an optional JCA Provider and SecureRandom. Either may be null, and setProvider can replace
 * the provider later.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public class JcaContext {
    private Provider provider;
    private SecureRandom secureRandom;

    public JcaContext() {
        this((Provider) null, (SecureRandom) null);
    }

    public Provider getProvider() {
        return this.provider;
    }

    public SecureRandom getSecureRandom() {
        SecureRandom secureRandom = this.secureRandom;
        // When no SecureRandom was given, each call builds a new instance instead of caching one.
        return secureRandom != null ? secureRandom : new SecureRandom();
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public JcaContext(Provider provider, SecureRandom secureRandom) {
        this.provider = provider;
        this.secureRandom = secureRandom;
    }
}
