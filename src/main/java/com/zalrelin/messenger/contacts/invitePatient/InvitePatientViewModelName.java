/*
 * Holds the same string as InvitePatientViewModelKey, in a separate non-final field.
 */
package com.zalrelin.messenger.contacts.invitePatient;

public final class InvitePatientViewModelName {
    public static String VIEW_MODEL_CLASS_NAME = "com.zalrelin.messenger.contacts.invitePatient.ViewModel";
}
