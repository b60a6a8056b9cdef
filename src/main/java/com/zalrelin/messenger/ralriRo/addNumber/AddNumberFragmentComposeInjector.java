/*
 * Injection entry point that fills an AddNumberFragmentCompose fragment's members.
 */
package com.zalrelin.messenger.ralriRo.addNumber;

public interface AddNumberFragmentComposeInjector {
    void inject(AddNumberFragmentCompose addNumberFragmentCompose);
}
