/*
 * Enumerates the three kinds of invited contact; declaration order fixes each constant's ordinal.
 */
package com.zalrelin.messenger.contacts.invitePatient

enum class InvitedContactType { SAVED_CONTACT, NEW_PATIENT, PICKED_DEVICE_CONTACT }
