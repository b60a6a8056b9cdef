/*
 * Exposes a JcaContext. The type parameter lets holders return a subclass such as
 * ExtendedJcaContext without a cast.
 */
package app.crypto;

public interface JcaContextHolder<T extends JcaContext> {
    T getJCAContext();
}
