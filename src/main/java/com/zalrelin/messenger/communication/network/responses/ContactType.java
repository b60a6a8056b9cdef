/*
 * Constants for the kinds of contact value: app, email, phone and fax.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum ContactType {
	APP,
	EMAIL,
	PHONE,
	FAX
}
