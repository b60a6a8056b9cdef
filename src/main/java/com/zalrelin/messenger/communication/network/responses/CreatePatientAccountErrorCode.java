/*
 * Error codes a patient sign-up can return, covering field validation, existing accounts, email
 * verification and invite mismatches.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreatePatientAccountErrorCode {
	ACCOUNT_EXISTS,
	EMAIL_NOT_VERIFIED,
	INVALID_DOB,
	INVALID_EMAIL,
	INVALID_FIRST_NAME,
	INVALID_LAST_NAME,
	INVALID_ORGANIZATION_NAME,
	INVALID_PASSWORD,
	INVALID_PHONE_NUMBER,
	INVITE_EMAIL_MISMATCH,
	INVITE_PHONE_MISMATCH,
	INVITE_REQUIRED
}
