/*
 * Injection hook that Hilt_EditProfile reaches by casting its generated component.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit;

public interface ClinicEditProfileInjector {
    void inject(EditProfile editProfile);
}
