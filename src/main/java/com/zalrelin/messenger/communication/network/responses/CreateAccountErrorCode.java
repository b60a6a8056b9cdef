/*
 * Account-creation error codes, each paired with a user-facing message from string resources. Each
 * string is looked up once, when the enum class is first initialized, and kept in the final msg
 * field.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public enum CreateAccountErrorCode {
	ACCOUNT_EXISTS(MessengerApplication.getStringById(R.string.error_account_exists)),
	INVALID_EMAIL(MessengerApplication.getStringById(R.string.error_invalid_email)),
	INVALID_ORGANIZATION_NAME(MessengerApplication.getStringById(R.string.error_invalid_organization_name)),
	INVALID_PASSWORD(MessengerApplication.getStringById(R.string.error_invalid_password)),
	INVALID_PHONE_NUMBER(MessengerApplication.getStringById(R.string.error_invalid_phone));

	public final String msg;

	CreateAccountErrorCode(String msg) {
		this.msg = msg;
	}
}
