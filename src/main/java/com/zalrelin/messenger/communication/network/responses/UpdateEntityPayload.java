/*
 * Maps the updateEntity GraphQL response and adds a result check on top of the base payload's.
 * Success needs the base check to pass and an updateEntity whose Boolean success is true.
 * getErrorMessage prefers the base message, then the entity's own message, then a generic
 * server-error string.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class UpdateEntityPayload extends GraphQlPayload {
    public Data data;

    @Override
    public String getErrorMessage() {
        // Once the base message is empty, data is dereferenced without a null check, so data must
        // be present.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        } else if (data.updateEntity != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.updateEntity.errorMessage)) {
                return data.updateEntity.errorMessage;
            } else {
                // For example, if the base check passes but success is null and errorMessage is
                // null, isSuccess is false and this generic text is returned.
                return MessengerApplication.getStringById(R.string.error_server);
            }
        }
        // Reached when the update succeeded or updateEntity is absent. A missing updateEntity
        // therefore gives an empty message even though isSuccess returns false.
        return "";
    }

    @Override
    public boolean isSuccess() {
        // The base check runs first, so data is only read after it passes.
        if (!super.isSuccess()) {
            return false;
        }
        if (data.updateEntity != null) {
            // success is a Boolean; a null value counts as failure.
            return Boolean.TRUE.equals(data.updateEntity.success);
        } else {
            return false;
        }
    }

    public static class Data {
        public UpdateEntityResponse updateEntity;
    }

    public static class UpdateEntityResponse {
        public Entity entity;
        public String errorMessage;
        public Boolean success;
    }
}
