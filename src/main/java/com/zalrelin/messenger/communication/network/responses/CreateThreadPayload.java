/*
 * GraphQL payload for thread creation, returning the new thread, or an error code with existing
 * threads and a flag for a differing name. getErrorMessage prefers the base error, then the nested
 * message, then a generic server error. isSuccess requires both the base check and a true nested
 * success.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

import java.util.List;

public class CreateThreadPayload extends GraphQlPayload {

	public Data data;

	@Override
	public String getErrorMessage() {

		if(!TextUtils.isEmpty(super.getErrorMessage())) {
			return super.getErrorMessage();
		}

		// Reached only when the base message is empty; a null createThread goes straight to
		// returning "".
		if (data.createThread != null && !isSuccess()) {
			if (!TextUtils.isEmpty(data.createThread.errorMessage)) {
				return data.createThread.errorMessage;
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

		if (data.createThread != null) {
			// A missing success value counts as failure.
			return Boolean.TRUE.equals(data.createThread.success);
		}

		return false;
	}

	public static class Data {
		public CreateThreadResponse createThread;
	}

	public static class CreateThreadResponse {
		public Boolean success;

		public String errorMessage;
		public CreateThreadErrorCode errorCode;
		public Thread thread;
		public boolean nameDiffers;
		public List<Thread> existingThreads;
	}
}
