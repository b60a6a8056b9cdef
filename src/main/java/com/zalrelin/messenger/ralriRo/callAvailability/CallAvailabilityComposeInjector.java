package com.zalrelin.messenger.ralriRo.callAvailability;

/**
 * Implemented by the generated component; the Hilt base casts the component to this type to
 * inject the call availability screen.
 */
public interface CallAvailabilityComposeInjector {
    void injectCallAvailabilityCompose(CallAvailabilityCompose callAvailabilityCompose);
}
