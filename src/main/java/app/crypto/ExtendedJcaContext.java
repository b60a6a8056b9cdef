/*
 * JCA settings that can name separate providers for ciphers, signatures and MACs. Each getter
 * returns its own provider when one was given; otherwise it falls back to the default from
 * JcaContext. The fallback calls getProvider each time, so a later setProvider changes what unset
 * getters return, and all three can still return null.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public final class ExtendedJcaContext extends JcaContext {
    private Provider cipherProvider;
    private Provider macProvider;
    private Provider signatureProvider;

    public ExtendedJcaContext() {
        // With every argument null, all three getters return whatever getProvider returns.
        this(null, null, null, null, null);
    }

    public Provider getSignatureProvider() {
        Provider provider = this.signatureProvider;
        return provider != null ? provider : getProvider();
    }

    public Provider getCipherProvider() {
        Provider provider = this.cipherProvider;
        return provider != null ? provider : getProvider();
    }

    public Provider getMacProvider() {
        Provider provider = this.macProvider;
        return provider != null ? provider : getProvider();
    }

    /**
     * The argument order is default, cipher, signature, MAC, random, which differs from the order
     * of the field assignments below.
     */
    public ExtendedJcaContext(Provider defaultProvider, Provider cipherProvider, Provider signatureProvider, Provider macProvider, SecureRandom secureRandom) {
        super(defaultProvider, secureRandom);
        this.cipherProvider = cipherProvider;
        this.signatureProvider = signatureProvider;
        this.macProvider = macProvider;
    }
}
