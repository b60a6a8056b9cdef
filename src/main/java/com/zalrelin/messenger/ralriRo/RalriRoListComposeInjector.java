package com.zalrelin.messenger.ralriRo;

/**
 * Implemented by the generated component; the Hilt base casts the component to this type to
 * inject the numbers-to-ring list.
 */
public interface RalriRoListComposeInjector {
    void injectRalriRoListCompose(RalriRoListCompose ralriRoListCompose);
}
