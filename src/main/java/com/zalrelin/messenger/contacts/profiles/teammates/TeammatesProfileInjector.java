/*
 * Injection hook that Hilt_Profile reaches by casting its generated component.
 */
package com.zalrelin.messenger.contacts.profiles.teammates;

public interface TeammatesProfileInjector {
    void inject(Profile profile);
}
