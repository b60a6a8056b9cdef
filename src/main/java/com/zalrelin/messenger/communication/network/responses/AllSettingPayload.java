/*
 * Response shape that fetches several settings at once, each under its own field name, plus an
 * organization that carries the saved thread query settings; any setting the server does not
 * return stays null.
 */
package com.zalrelin.messenger.communication.network.responses;

public class AllSettingPayload extends GraphQlPayload {

    public Data data;

    public static class Data {
        public Setting availableToReceiveCalls;
        public Setting teamNotifications;
        public Setting patientNotifications;
        public Setting notifyOfInternalMessage;
        public Setting receiveNotifications;
        public Setting notifyOfTeammateMessageToPatient;
        public Setting transcribeVoiceMail;
        public Setting enableTwoFA;
        public Organization savedThreadQuerySettings;
    }
}
