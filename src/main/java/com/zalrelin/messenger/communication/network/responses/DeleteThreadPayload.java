/*
 * GraphQL payload for thread deletion. isSuccess needs the base check to pass and the nested
 * deleteThread to report success. getErrorMessage prefers the base error, then the nested message,
 * then a generic server error, and returns "" when nothing failed.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class DeleteThreadPayload extends GraphQlPayload {

	private Data data;

	@Override
	public String getErrorMessage() {

		if(!TextUtils.isEmpty(super.getErrorMessage())) {
			return super.getErrorMessage();
		}

		// Only a present but unsuccessful deleteThread yields a nested message; with a null
		// deleteThread the result is "".
		if (data.deleteThread != null && !isSuccess()) {
			if (!TextUtils.isEmpty(data.deleteThread.errorMessage)) {
				return data.deleteThread.errorMessage;
			}
			return MessengerApplication.getStringById(R.string.error_server);
		}

		return "";
	}
	@Override
	public boolean isSuccess() {
		if (!super.isSuccess()){
			return false;
		}

		if (data.deleteThread != null) {
			// A missing success value counts as failure.
			return Boolean.TRUE.equals(data.deleteThread.success);
		}

		return false;
	}

	public static class Data {
		public DeleteThreadResponse deleteThread;
	}

	public static class DeleteThreadResponse {
		public Boolean success;
		public String errorCode;
		public String errorMessage;
	}
}
