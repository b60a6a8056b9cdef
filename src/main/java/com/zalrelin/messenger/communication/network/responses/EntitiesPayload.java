/*
 * GraphQL payload returning an organization. getErrorMessage prefers the base error, and otherwise
 * gives a generic server error only when an organization is present while the inherited isSuccess
 * is false.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class EntitiesPayload extends GraphQlPayload {

	public Data data;

	@Override
	public String getErrorMessage() {

		if(!TextUtils.isEmpty(super.getErrorMessage())) {
			return super.getErrorMessage();
		}

		if (data.organization != null && !isSuccess()) {
			return MessengerApplication.getStringById(R.string.error_server);
		}

		return "";
	}

	public static class Data {
		public Organization organization;
	}
}
