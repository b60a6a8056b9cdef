/*
 * Declares an empty final class with no members.
 */
package com.zalrelin.messenger.ui.fragments.patient;

public final class PatientHolder {
}
