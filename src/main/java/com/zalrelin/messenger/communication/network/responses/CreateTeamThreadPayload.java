/*
 * GraphQL payload for team thread creation. Success needs both the base check and the nested
 * createTeamThread flag. The error message falls back from the base error to the nested message to
 * a generic server error, and is "" when nothing failed.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class CreateTeamThreadPayload extends GraphQlPayload {

	public Data data;

	@Override
	public String getErrorMessage() {

		if(!TextUtils.isEmpty(super.getErrorMessage())) {
			return super.getErrorMessage();
		}

		if (data.createTeamThread != null && !isSuccess()) {
			if (!TextUtils.isEmpty(data.createTeamThread.errorMessage)) {
				return data.createTeamThread.errorMessage;
			}
			return MessengerApplication.getStringById(R.string.error_server);
		}

		return "";
	}
	@Override
	public boolean isSuccess() {
		if(!super.isSuccess()) {
			return false;
		}
		// A missing nested response counts as failure.
		if(data.createTeamThread != null && data.createTeamThread.success) {
			return true;
		}
		return false;
	}

	public static class Data {
		public CreateTeamThreadResponse createTeamThread;
	}

	public static class CreateTeamThreadResponse {
		public String errorCode;
		public String errorMessage;
		public boolean success;

		public Thread thread;
	}
}
