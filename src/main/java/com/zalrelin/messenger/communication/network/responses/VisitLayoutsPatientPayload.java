/*
 * Maps a GraphQL response with two visit lists: layouts for patient-initiated visits and
 * patient-initiated drafts.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitLayoutsPatientPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public VisitList visitLayoutsForPatientInitiatedVisits;
        public VisitList patientInitiatedVisitDrafts;
    }


}
