/*
 * Target type that Hilt_EditProfile casts its component to before injecting itself.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit;

public interface TeammatesEditProfileInjector {
    void inject(EditProfile editProfile);
}
