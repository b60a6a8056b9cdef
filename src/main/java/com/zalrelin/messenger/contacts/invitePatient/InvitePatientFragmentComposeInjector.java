/*
 * Contract that a generated component implements to inject InvitePatientFragmentCompose instances.
 */
package com.zalrelin.messenger.contacts.invitePatient;

public interface InvitePatientFragmentComposeInjector {
    void inject(InvitePatientFragmentCompose invitePatientFragmentCompose);
}
