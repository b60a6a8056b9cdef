/*
 * Maps a GraphQL response carrying only the list of patient-initiated visit drafts.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitPatientDraftPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public VisitList patientInitiatedVisitDrafts;
    }
}
