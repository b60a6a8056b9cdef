/*
 * Interprets the result of posting a message. Success needs both the base payload check and a true
 * postMessage.success, and a missing postMessage counts as failure.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class PostMessagePayload extends GraphQlPayload {
	public Data data;

	/**
	 * Returns the first message available, in this order: the base error, then the server's
	 * message on failure, then a generic server-error string. It returns an empty string when the
	 * post succeeded.
	 */
	@Override
	public String getErrorMessage() {
		if (!TextUtils.isEmpty(super.getErrorMessage())) {
			return super.getErrorMessage();
		}

		if (data.postMessage != null && !isSuccess()) {
			if (!TextUtils.isEmpty(data.postMessage.errorMessage)) {
				return data.postMessage.errorMessage;
			}

			return MessengerApplication.getStringById(R.string.error_server);
		}

		return "";
	}

	@Override
	public boolean isSuccess() {
		if (!super.isSuccess()) {
			return false;
		}

		if (data.postMessage != null) {
			return data.postMessage.success;
		}

		return false;
	}

	@Override
	public GraphQlResponse getGraphQlResponse() {
		return null;
	}

	public static class Data {
		public PostMessageResponse postMessage;
	}
}
