/*
 * Holds the result of a call-entity request: the originating and proxy phone numbers, each with a
 * display form, plus a success flag, error code and error message.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CallEntityResponse {
	public String originatingPhoneNumber;
	public String originatingPhoneNumberDisplayValue;
	public String proxyPhoneNumber;
	public String proxyPhoneNumberDisplayValue;
	public CallEntityErrorCode errorCode;
	public Boolean success;
	public String errorMessage;

	public boolean isSuccess() {
		return success;
	}
}
