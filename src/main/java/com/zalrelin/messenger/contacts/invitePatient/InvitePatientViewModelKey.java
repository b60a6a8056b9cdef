/*
 * Mutable static string equal to InvitePatientViewModelName.VIEW_MODEL_CLASS_NAME; changing one
 * leaves the other unchanged.
 */
package com.zalrelin.messenger.contacts.invitePatient;

public final class InvitePatientViewModelKey {
    public static String VIEW_MODEL_NAME = "com.zalrelin.messenger.contacts.invitePatient.ViewModel";
}
