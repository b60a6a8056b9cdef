package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the modifySetting mutation: the setting as the server now holds it.
 */
public class ModifySettingPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public ModifySettingResponse modifySetting;
    }

    public static class ModifySettingResponse extends GraphQlResponse {
        public String errorCode;
        public Setting setting;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.modifySetting : null;
    }
}
