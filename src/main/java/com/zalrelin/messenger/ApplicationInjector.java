/*
 * Contract that InjectedApplication casts its component to, then calls once to inject
 * SpruceApplication.
 */
package com.zalrelin.messenger;

public interface ApplicationInjector {
    void injectApplication(SpruceApplication application);
}
